package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's item interface (the library isn't served here): the text a
 * picker wheel shows for one item.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
