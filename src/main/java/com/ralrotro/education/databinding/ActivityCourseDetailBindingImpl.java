/*
 * Finds the video player, tab strip, pager, divider views and the two action rows with their
 * labels in an inflated course-detail layout, and hands them to the ActivityCourseDetailBinding
 * constructor. The constructor maps the view tree once, then invalidateAll marks the binding dirty
 * and asks for a rebind. executeBindings later only clears that mark, since the layout has no
 * expressions or included layouts to refresh. The dirty-flag word is the only mutable state, and
 * it is read and written under the instance lock.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrotro.education.R;
import com.ralrotro.education.util.exoplayer.ExoPlayerView;

/**
 * Binds no data of its own.
 */
public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id is paired with its slot in the array that mapBindings returns. Slot 0 is the root,
    // so the nine views take slots 1 to 9 and the array size passed below is 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pv_video, 1);
    sViewsWithIds.put(R.id.tab_video, 2);
    sViewsWithIds.put(R.id.view_tab, 3);
    sViewsWithIds.put(R.id.vp_video, 4);
    sViewsWithIds.put(R.id.v_line, 5);
    sViewsWithIds.put(R.id.ll_video_join, 6);
    sViewsWithIds.put(R.id.tv_video_join, 7);
    sViewsWithIds.put(R.id.ll_video_exam, 8);
    sViewsWithIds.put(R.id.tv_video_exam, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields: nothing here is watched for changes, so
    // onFieldChange has nothing to route.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[6]
        , (ExoPlayerView) bindings[1]
        , (TabLayout) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (View) bindings[5]
        , (View) bindings[3]
        , (ViewPager) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
