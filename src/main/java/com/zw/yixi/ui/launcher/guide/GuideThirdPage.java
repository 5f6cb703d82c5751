/*
 * Marker subtype that lets a restored third guide page be recognized by type.
 */
package com.zw.yixi.ui.launcher.guide;

public class GuideThirdPage extends GuidePageFragment {
}
