/*
 * Model that reads the selector argument from the launching Intent once and caches it, so later
 * calls return the same instance.
 */
package com.zw.yixi.ui.photo.selector;

import com.zw.yixi.ui.base.BaseModel;

class SelectorDelegate extends BaseModel<SelectorPresenter>{

    private SelectorArgument argument;

    SelectorArgument getArgument (){
        if(argument == null){
            argument = getIntent().getParcelableExtra("request_argument");
        }
        return argument;
    }
}
