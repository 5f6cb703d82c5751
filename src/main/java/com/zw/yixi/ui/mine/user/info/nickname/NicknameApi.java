package com.zw.yixi.ui.mine.user.info.nickname;

import c.j;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class NicknameApi extends BaseApi {

    /**
     * Posts uid, hash and the new name. The hash is the session token that NicknamePresenter
     * passes in.
     */
    static j<NicknameEntity> updateNickname(int uid, String hash, String name) {
        android.support.v4.f.a_2 params = new android.support.v4.f.a_2<>();
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("name", name);
        NicknameService service = ApiClient.createService("https://backend.example", NicknameService.class);
        return service.postUser(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }
}
