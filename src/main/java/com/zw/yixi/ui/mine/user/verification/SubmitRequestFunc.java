package com.zw.yixi.ui.mine.user.verification;

class SubmitRequestFunc implements rx.functions.Func1 {

    final VerificationModel model;
    final String            hash;
    final boolean           edit;
    final int               uid;
    final String            name;
    final String            idCode;
    final String            phone;

    SubmitRequestFunc(VerificationModel model, boolean isEdit, int uid, String hash, String name,
                      String id, String phone) {
        this.model = model;
        this.edit = isEdit;
        this.uid = uid;
        this.hash = hash;
        this.name = name;
        this.idCode = id;
        this.phone = phone;
    }

    @Override
    public Object call(Object obj) {
        return buildSubmitRequest((String[]) obj);
    }

    /**
     * URL order is positive, opposite, life, matching the order in which the uploads are listed in
     * VerificationModel.uploadAndSubmit. Null urls mean an upload failed, which was already shown.
     */
    public rx.Observable<SubmitEntity> buildSubmitRequest(String[] urls) {
        if (urls == null) return rx.Observable.empty();
        return edit ?
               VerificationApi.editInfo(uid, hash, name, idCode, phone, urls[0], urls[1], urls[2]) :
               VerificationApi.addInfo(uid, hash, name, idCode, phone, urls[0], urls[1], urls[2]);
    }
}
