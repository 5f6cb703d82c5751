// Stand-in for library com.bigkoo.pickerview (Android-PickerView) used by this app.
package com.bigkoo.pickerview.model;

/** An item that gives the text a picker wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
