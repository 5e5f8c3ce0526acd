/*
 * Turns one CertsInfo into the row's picture and three texts. setListItem stores the item, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. When the scheduled
 * executeBindings runs, it takes and clears the flags under the lock and reads the four strings
 * from the item if either bit is set. It then formats the start time through DateUtil and pushes
 * the results through the image and text adapters.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;
import com.ralrotro.education.entity.CertsInfo;

import app.binding.ViewBindingAdapters;

/**
 * Binds listItem (not observable, so only setListItem rebinds): coverPhoto as a rounded picture,
 * then title, authorName and startTime as yyyy-MM-dd.
 */
public class AdapterMycertsListBindingImpl extends AdapterMycertsListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the description and the button carry ids here. The cover and the three texts sit at
    // indices 1 to 4, placed by the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_certificate_desc, 5);
    sViewsWithIds.put(R.id.tv_btn, 6);
  }
  // views
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  public AdapterMycertsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 7 covers the root at 0, the four bound views at 1 to 4 and the two ids at 5 and 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdapterMycertsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.clCertItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. executeBindings treats it like a listItem change because
        // it tests the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.listItem gets false, which tells the caller the variable does not
    // belong to this layout.
    if (BR.listItem == variableId) {
        setListItem((CertsInfo) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItem(@Nullable CertsInfo ListItem) {
    this.mListItem = ListItem;
    synchronized(this) {
        // ORs so that a pending 0x2 from invalidateAll survives. After construction the flags are
        // 0x2, and this makes them 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that listItem changed, then schedules executeBindings.
    notifyPropertyChanged(BR.listItem);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. A setListItem that arrives during the pass then sets a
      // fresh bit and schedules another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CertsInfo listItem = mListItem;
    String listItemCoverPhoto = null;
    String listItemTitle = null;
    String listItemAuthorName = null;
    String listItemStartTime = null;
    String dateUtilFormatStringListItemStartTimeJavaLangStringYyyyMMDd = null;

    // With a null item the four strings stay null. The date text is whatever DateUtil.formatString
    // returns for null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (listItem != null) {
        // read listItem.coverPhoto, title, authorName, startTime
        listItemCoverPhoto = listItem.getCoverPhoto();
        listItemTitle = listItem.getTitle();
        listItemAuthorName = listItem.getAuthorName();
        listItemStartTime = listItem.getStartTime();
      }
      // read DateUtil.formatString(listItem.startTime, "yyyy-MM-dd")
      dateUtilFormatStringListItemStartTimeJavaLangStringYyyyMMDd = com.ralrotro.library.utils.DateUtil.formatString(listItemStartTime, "yyyy-MM-dd");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.loadRoundImage(this.mboundView1, listItemCoverPhoto);
      TextViewBindingAdapter.setText(this.mboundView2, listItemTitle);
      TextViewBindingAdapter.setText(this.mboundView3, listItemAuthorName);
      TextViewBindingAdapter.setText(this.mboundView4, dateUtilFormatStringListItemStartTimeJavaLangStringYyyyMMDd);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listItem
      flag 1 (0x2L): null
    flag mapping end*/
}
