/*
 * Marker subtype that lets a restored second guide page be recognized by type.
 */
package com.zw.yixi.ui.launcher.guide;

public class GuideSecondPage extends GuidePageFragment {
}
