/*
 * Maps the certificate detail screen's view tree into a binding and copies one CertsInfo onto it.
 * The constructor fills a 30-slot array from the layout, hands the views to the superclass and
 * marks everything dirty. setDetail and the included title bar raise bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock, and it writes detail's fields
 * to the views only when the detail bit or the full-refresh bit is up. The title bar binding is a
 * child that is rebound at the end of every pass.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;
import com.ralrotro.education.entity.CertsInfo;

import app.binding.ViewBindingAdapters;

/**
 * Binds detail (not observable, so only setDetail rebinds): the holder's name, certificate number,
 * sex and id card number into both the small preview and the full-size certificate of each
 * orientation, the template picture (proveUrl) behind them, and shows the horizontal or the
 * vertical set by verticalFlag.
 */
public class ActivityMycertsDetailBindingImpl extends ActivityMycertsDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    // The include sits inside the root view in slot 0, and its binding lands in slot 23 of the
    // 30-slot array.
    sIncludes.setIncludes(0, 
        new String[] {"layout_titlebar"},
        new int[] {23},
        new int[] {R.layout.layout_titlebar});
    // Views that carry an id but no binding expression get the slots after the include, 24 to 29,
    // so the superclass can still hold them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_hor_template, 24);
    sViewsWithIds.put(R.id.rl_hor_content, 25);
    sViewsWithIds.put(R.id.rl_hor_small_content, 26);
    sViewsWithIds.put(R.id.rl_ver_template, 27);
    sViewsWithIds.put(R.id.rl_ver_content, 28);
    sViewsWithIds.put(R.id.rl_ver_small_content, 29);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView13;
  @NonNull
  private final ImageView mboundView18;
  @NonNull
  private final ImageView mboundView2;

  public ActivityMycertsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the views and the include binding by
    // slot. The private constructor then reads them by those slot numbers, so the numbers must
    // match the two tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivityMycertsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of watched local fields, here only the title bar (local field 0 in
    // onFieldChange). The casts take slots 1 to 22 for bound views and 23 to 29 for the include
    // and the id-only views.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[12]
        , (LayoutTitlebarBinding) bindings[23]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[25]
        , (RelativeLayout) bindings[26]
        , (RelativeLayout) bindings[24]
        , (RelativeLayout) bindings[28]
        , (RelativeLayout) bindings[29]
        , (RelativeLayout) bindings[27]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[17]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[22]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        );
    // These views were found by their layout tags, and each tag is cleared once the view is held
    // in a field.
    this.flHorCert.setTag(null);
    this.flVerCert.setTag(null);
    this.ivMeetBg.setTag(null);
    this.tvHorBigCard.setTag(null);
    this.tvHorBigName.setTag(null);
    this.tvHorBigNum.setTag(null);
    this.tvHorBigSex.setTag(null);
    this.tvHorCard.setTag(null);
    this.tvHorName.setTag(null);
    this.tvHorNum.setTag(null);
    this.tvHorSex.setTag(null);
    this.tvVerBigCard.setTag(null);
    this.tvVerBigName.setTag(null);
    this.tvVerBigNum.setTag(null);
    this.tvVerBigSex.setTag(null);
    this.tvVerCard.setTag(null);
    this.tvVerName.setTag(null);
    this.tvVerNum.setTag(null);
    this.tvVerSex.setTag(null);
    setContainedBinding(this.inTitle);
    // Slots 0, 2, 13 and 18 are bound views with no public field: the root and three of the four
    // image views that get the template picture.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView13 = (ImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView18 = (ImageView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first full bind even before setDetail is called. With detail still null, every text
    // view gets null and the horizontal set shows.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. It overwrites any pending bits, and executeBindings tests
        // it together with the detail bit.
        mDirtyFlags = 0x4L;
    }
    // The child must be invalidated too, because this binding's flags only record that the child
    // changed, not the child's own views.
    inTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work here or in the title bar is enough to make this true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (inTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.detail is accepted, and the object must be a CertsInfo or the cast throws. Any other
    // id changes nothing and returns false.
    if (BR.detail == variableId) {
        setDetail((CertsInfo) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(@Nullable CertsInfo Detail) {
    // The field is written before the bit is raised, so an executeBindings pass that takes this
    // bit reads the new object from mDetail.
    this.mDetail = Detail;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that detail changed, then schedules a pass. Several calls
    // before that pass merge into one, because they only OR the same bit.
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar gets the same owner, so both bindings follow one lifecycle.
    this.inTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title bar. Any other id is not watched and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitlebarBinding InTitle, int fieldId) {
    // Only a whole-object change of the title bar sets 0x1. That bit rewrites no view here,
    // because executeBindings tests 0x6; it only keeps hasPendingBindings true.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setDetail that arrives during the
    // pass raises a fresh bit and brings another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CertsInfo detail = mDetail;
    String detailMemberName = null;
    String detailProveNumber = null;
    String detailUserSex = null;
    String detailUserIdCard = null;
    String detailProveUrl = null;
    boolean detailVerticalFlag = false;

    // 0x6 is the detail bit 0x2 plus the full-refresh bit 0x4. Flags of 0x1 give 0x1 & 0x6 = 0, so
    // only the title bar is rebound. Flags of 0x2, or the starting all-ones value, pass the test.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null detail leaves every string null and verticalFlag false.
      if (detail != null) {
        // read detail.memberName, proveNumber, getUserSex(), userIdCard, proveUrl, verticalFlag
        detailMemberName = detail.getMemberName();
        detailProveNumber = detail.getProveNumber();
        detailUserSex = detail.getUserSex();
        detailUserIdCard = detail.getUserIdCard();
        detailProveUrl = detail.getProveUrl();
        detailVerticalFlag = detail.getVerticalFlag();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // verticalFlag picks the set. False, which includes a null detail, shows the horizontal
      // frame and hides the vertical one; true does the reverse. Both sets still get every text.
      ViewBindingAdapters.applyVisibility(this.flHorCert, !detailVerticalFlag);
      ViewBindingAdapters.applyVisibility(this.flVerCert, detailVerticalFlag);
      // The same template picture goes into all four image views.
      ViewBindingAdapters.loadImage(this.ivMeetBg, detailProveUrl);
      ViewBindingAdapters.loadImage(this.mboundView2, detailProveUrl);
      ViewBindingAdapters.loadImage(this.mboundView13, detailProveUrl);
      ViewBindingAdapters.loadImage(this.mboundView18, detailProveUrl);
      // Each of the four values goes to four text views: the small and the big card of the
      // horizontal set and of the vertical set.
      TextViewBindingAdapter.setText(this.tvHorName, detailMemberName);
      TextViewBindingAdapter.setText(this.tvHorNum, detailProveNumber);
      TextViewBindingAdapter.setText(this.tvHorSex, detailUserSex);
      TextViewBindingAdapter.setText(this.tvHorCard, detailUserIdCard);
      TextViewBindingAdapter.setText(this.tvHorBigName, detailMemberName);
      TextViewBindingAdapter.setText(this.tvHorBigNum, detailProveNumber);
      TextViewBindingAdapter.setText(this.tvHorBigSex, detailUserSex);
      TextViewBindingAdapter.setText(this.tvHorBigCard, detailUserIdCard);
      TextViewBindingAdapter.setText(this.tvVerName, detailMemberName);
      TextViewBindingAdapter.setText(this.tvVerNum, detailProveNumber);
      TextViewBindingAdapter.setText(this.tvVerSex, detailUserSex);
      TextViewBindingAdapter.setText(this.tvVerCard, detailUserIdCard);
      TextViewBindingAdapter.setText(this.tvVerBigName, detailMemberName);
      TextViewBindingAdapter.setText(this.tvVerBigNum, detailProveNumber);
      TextViewBindingAdapter.setText(this.tvVerBigSex, detailUserSex);
      TextViewBindingAdapter.setText(this.tvVerBigCard, detailUserIdCard);
    }
    // The title bar is rebound on every pass, whatever the flags, after this layout's own views.
    executeBindingsOn(inTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inTitle
      flag 1 (0x2L): detail
      flag 2 (0x4L): null
    flag mapping end*/
}
