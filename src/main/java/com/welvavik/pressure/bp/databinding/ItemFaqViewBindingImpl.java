/*
 * Concrete binding for item_faq_view. mapBindings places the card, cover image and title in slots
 * 1 to 3, and the root LinearLayout is kept in its own field. setInfo and setVariable store an
 * InfoCateModel. invalidateAll, hasPendingBindings and executeBindings share the dirtyFlags word
 * under the object's lock to track a pending rebind; executeBindings clears it without updating
 * any view.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public class ItemFaqViewBindingImpl extends ItemFaqViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.card_view, 1);
        viewIdMap.put(R.id.iv_cover, 2);
        viewIdMap.put(R.id.tv_title, 3);
    }
    /**
     * Unlike the child views held by the parent class, the root is held here. The cast in the
     * constructor throws if the root is not a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemFaqViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the ids mapped to 1 to 3; slot 0 stays unused because the root is taken
        // from root directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ItemFaqViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) root;
        // The tag is cleared before setRootTag records this binding on the same root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; any nonzero value means a rebind is pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setInfo, so a value that is not an InfoCateModel fails with
        // ClassCastException. Any other id returns false and leaves info unchanged.
        if (2 == variableId) {
            setInfo((com.welvavik.pressure.bp.beans.InfoCateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.welvavik.pressure.bp.beans.InfoCateModel Info) {
        // Plain assignment: no dirty bit is set and no rebind is requested.
        this.info = Info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state under the same lock that invalidateAll and hasPendingBindings
        // use.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
