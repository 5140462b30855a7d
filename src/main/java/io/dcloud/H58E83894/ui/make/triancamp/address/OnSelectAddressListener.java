/*
 * Callback that receives the string the user tapped in AddressPop.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

public interface OnSelectAddressListener {

    void onSelect(String address);

}
