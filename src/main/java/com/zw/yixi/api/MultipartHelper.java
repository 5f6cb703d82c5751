/*
 * Uploads one image as a multipart POST with the login token and emits the server's UploadEntity.
 * When a cache directory is given, the file is first compressed into it. The whole chain is cold:
 * nothing is compressed or sent until the caller subscribes.
 */
package com.zw.yixi.api;

import com.zw.yixi.entity.UploadEntity;
import com.zw.yixi.network.ApiClient;
import com.zw.yixi.util.FileUtils;
import com.zw.yixi.util.ImageSize;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Uploads one image with the login token; the result carries the image's id and url.
 */
public class MultipartHelper {

    /**
     * Retrofit builds the request from this interface: "hash" goes as a text/plain part and the
     * image as the "file" part.
     */
    interface UploadService {
        @Multipart
        @POST("Tool/upload.json")
        Observable<UploadEntity> upload(@Part("hash") RequestBody hash, @Part MultipartBody.Part file);
    }

    /**
     * The image is compressed into cacheDir first when cacheDir is given.
     */
    public static Observable<UploadEntity> upload(final String hash, File file, final String cacheDir) {
        // subscribeOn(io) also moves the just/map steps, so the compression runs off the main
        // thread; only the result comes back on the main thread.
        return Observable.just(file)
                .map(new Func1<File, File>() {
                    @Override public File call(File source) {
                        // Without a cache directory the original file is uploaded untouched.
                        if (cacheDir == null) return source;
                        File target = new File(cacheDir, "upload_" + source.getName());
                        // The target is limited to 1280 by 1280 pixels and 300 * 1024 = 307200
                        // bytes; its name has an "upload_" prefix, so the source is not
                        // overwritten.
                        File compressed = FileUtils.compressImage(source, target, new ImageSize(1280, 1280), 300 * 1024);
                        // If compression gives no file, the upload still goes ahead with the
                        // original.
                        return compressed == null ? source : compressed;
                    }
                })
                .flatMap(new Func1<File, Observable<UploadEntity>>() {
                    @Override public Observable<UploadEntity> call(File image) {
                        RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
                        // A new service is made on every upload.
                        return ApiClient.createService("https://api.service.example", UploadService.class)
                                .upload(RequestBody.create(MediaType.parse("text/plain"), hash),
                                        MultipartBody.Part.createFormData("file", image.getName(), body));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
