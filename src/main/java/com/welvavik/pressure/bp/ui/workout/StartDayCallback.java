/*
 * Confirm handler for the start-day dialog: it opens the owner's dayCourse in a new
 * ActionListActivity when that course is loaded, then always finishes the owner.
 */
package com.welvavik.pressure.bp.ui.workout;

import com.welvavik.pressure.bp.ui.dialog.StartDayDialog;

class StartDayCallback implements StartDayDialog.OnConfirmListener
{
    final ActionListActivity owner;
    
    StartDayCallback(final ActionListActivity owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onConfirmed() {
        if (this.owner.dayCourse != null) {
            ActionListActivity.start(this.owner, this.owner.dayCourse);
        }
        this.owner.finish();
    }
}
