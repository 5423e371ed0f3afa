/*
 * Forwards the export type picked in the type dialog to the owning SettingFragment, which loads
 * and exports that type's records.
 */
package com.welvavik.pressure.bp.ui.setting;

import com.welvavik.pressure.bp.ui.dialog.TypeDialogPicker;

class ExportTypeListener implements TypeDialogPicker.TypeSelectListener {
    final SettingFragment fragment;

    ExportTypeListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(int type) {
        fragment.loadByType(type);
    }
}
