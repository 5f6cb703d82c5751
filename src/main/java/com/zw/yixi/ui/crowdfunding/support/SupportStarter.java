/*
 * Last step of starting the support screen. setTitle stores an optional title on the shared
 * builder. start launches SupportActivity with the project id and title as intent extras, which
 * SupportModel reads back.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.content.Context;
import android.content.Intent;

public class SupportStarter {
    final SupportBuilder builder;

    public SupportStarter(SupportBuilder builder) {
        this.builder = builder;
    }

    public SupportStarter setTitle(CharSequence title) {
        builder.title = title;
        return this;
    }

    public void start() {
        Context context = builder.fragment.getContext();
        Intent intent = new Intent(context, SupportActivity.class);
        intent.putExtra("project_id", builder.projectId);
        intent.putExtra("title", builder.title);
        builder.fragment.startActivity(intent);
    }
}
