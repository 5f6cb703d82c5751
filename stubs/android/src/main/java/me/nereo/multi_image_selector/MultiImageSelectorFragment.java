// Stand-in for library me.nereo.multi_image_selector (MultiImageSelector) used by this app.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A grid of the device's images (MediaStore, newest first) with a camera cell first when
 * "show_camera" is set, and a footer bar (id footer) below it. Arguments: "max_select_count",
 * "select_count_mode" (0 single, 1 multi), "show_camera", "default_list" (paths shown selected).
 * Results go to the Callback, which the host activity (or else the parent fragment) implements.
 */
public class MultiImageSelectorFragment extends Fragment {

    /** What the user picks in the grid. */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_SHOW_CAMERA = "show_camera";
    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    private static final int MODE_MULTI = 1;
    private static final int REQUEST_CAMERA = 100;
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_CAMERA_URI = "camera_uri";

    private Callback callback;
    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter adapter;
    private File cameraFile;
    private Uri cameraUri;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else if (getParentFragment() instanceof Callback) {
            callback = (Callback) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList(KEY_SELECTED);
            if (saved != null) selected = saved;
            String path = savedInstanceState.getString(KEY_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        } else if (args().getStringArrayList(EXTRA_DEFAULT_SELECTED_LIST) != null) {
            selected = new ArrayList<>(args().getStringArrayList(EXTRA_DEFAULT_SELECTED_LIST));
        }
    }

    private Bundle args() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    private boolean multi() {
        return args().getInt(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
    }

    private boolean showCamera() {
        return args().getBoolean(EXTRA_SHOW_CAMERA, true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RelativeLayout root = new RelativeLayout(context);
        root.setBackgroundColor(Color.BLACK);

        // The footer is an empty bar in this stub, and the grid always shows every image together;
        // in the library the footer holds a button that opens a folder list, and choosing a folder
        // limits the grid to that folder's images.
        RelativeLayout footer = new RelativeLayout(context);
        footer.setId(com.zw.yixi.R.id.footer);
        footer.setBackgroundColor(0xCC000000);
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(footer, footerParams);

        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gridParams.addRule(RelativeLayout.ABOVE, com.zw.yixi.R.id.footer);
        root.addView(grid, gridParams);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image list is queried again on every resume, so photos added while the fragment was
        // paused appear; the library loads the list through a loader set up when the activity is
        // created, not on each resume.
        loadImages();
    }

    /** Reads the paths of all images, newest first. */
    private void loadImages() {
        images.clear();
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) images.add(path);
            }
        } catch (RuntimeException e) {
            // no readable media store: the grid stays empty
        } finally {
            if (cursor != null) cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void onCellClick(int position) {
        if (showCamera() && position == 0) {
            openCamera();
            return;
        }
        String path = (String) adapter.getItem(position);
        if (callback == null) return;
        if (!multi()) {
            callback.onSingleImageSelected(path);
        } else if (selected.contains(path)) {
            selected.remove(path);
            adapter.notifyDataSetChanged();
            callback.onImageUnselected(path);
        } else {
            int max = args().getInt(EXTRA_SELECT_COUNT, 9);
            if (selected.size() >= max) {
                Toast.makeText(getActivity(), "You can select at most " + max + " images",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
            adapter.notifyDataSetChanged();
            callback.onImageSelected(path);
        }
    }

    /**
     * The photo goes to a new media store entry (its file becomes cameraFile); when no entry can
     * be made the camera's small result bitmap is written to a temp file instead.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = getActivity().getCacheDir();
            dir.mkdirs();
            cameraFile = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Cannot create the photo file", Toast.LENGTH_SHORT).show();
            return;
        }
        cameraUri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            cameraUri = getActivity().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No camera app found", Toast.LENGTH_SHORT).show();
            onActivityResult(REQUEST_CAMERA, Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        File shot = cameraFile;
        if (resultCode == Activity.RESULT_OK) {
            File stored = cameraUri == null ? null : storedFile(cameraUri);
            if (stored != null) {
                if (!stored.equals(shot) && shot != null) shot.delete();
                shot = stored;
            } else if (cameraUri == null && shot != null && data != null
                    && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                writeBitmap((Bitmap) data.getExtras().get("data"), shot);
            }
            if (callback != null) callback.onCameraShot(shot);
        } else {
            if (cameraUri != null) {
                try {
                    getActivity().getContentResolver().delete(cameraUri, null, null);
                } catch (RuntimeException ignored) {
                    // nothing to remove
                }
            }
            if (shot != null) shot.delete();
        }
        cameraFile = null;
        cameraUri = null;
    }

    private static void writeBitmap(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException ignored) {
            // the file stays empty
        }
    }

    private File storedFile(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                File file = new File(cursor.getString(0));
                if (file.exists()) return file;
            }
        } catch (RuntimeException ignored) {
            // fall back to the temp file
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(KEY_SELECTED, selected);
        if (cameraFile != null) outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        if (cameraUri != null) outState.putParcelable(KEY_CAMERA_URI, cameraUri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /** Square cells: the camera cell, then one per image with a check box in multi mode. */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera() ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera() && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            if (getItemViewType(position) == 0) {
                if (convertView != null) return convertView;
                SquareCell cell = new SquareCell(context);
                cell.setBackgroundColor(Color.DKGRAY);
                ImageView camera = new ImageView(context);
                camera.setImageResource(android.R.drawable.ic_menu_camera);
                camera.setScaleType(ImageView.ScaleType.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            SquareCell cell = (SquareCell) convertView;
            if (cell == null) {
                cell = new SquareCell(context);
                cell.image = new ImageView(context);
                cell.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(cell.image, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.check = new CheckBox(context);
                cell.check.setClickable(false);
                cell.check.setFocusable(false);
                cell.addView(cell.check, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.END));
            }
            String path = (String) getItem(position);
            cell.check.setVisibility(multi() ? View.VISIBLE : View.GONE);
            cell.check.setChecked(selected.contains(path));
            cell.setTag(path);
            Glide.with(MultiImageSelectorFragment.this).load(new File(path)).centerCrop()
                    .into(cell.image);
            return cell;
        }
    }

    private static class SquareCell extends FrameLayout {
        ImageView image;
        CheckBox check;

        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
