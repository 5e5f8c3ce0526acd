/*
 * Holds typed references to the views of the activity_edit_userinfo layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * short bind and inflate overloads fetch the default binding component from DataBindingUtil and
 * pass it to the deprecated overloads. Those overloads call ViewDataBinding's bind or
 * inflateInternal with the layout resource id. The class is abstract and declares no bindable
 * variable. Its public final fields are filled once by the constructor, which a concrete subclass
 * calls with every view already located in the inflated tree.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public abstract class ActivityEditUserinfoBinding extends ViewDataBinding {
  /**
   * Row containers such as this one group a TextView label with either an EditText or an ImageView
   * arrow. The subclass fills each field from a fixed slot of its bindings array.
   */
  @NonNull
  public final RelativeLayout                        rlNick;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final RelativeLayout                        rlName;

  @NonNull
  public final RelativeLayout                        rlSex;

  @NonNull
  public final RelativeLayout                        rlCity;

  @NonNull
  public final RelativeLayout                        rlHospital;

  @NonNull
  public final RelativeLayout                        rlDepart;

  @NonNull
  public final RelativeLayout                        rlJob;

  @NonNull
  public final RelativeLayout                        rlTitles;

  /**
   * Its TextView, tvSave, sits in the slot right after this one in the subclass's id table.
   */
  @NonNull
  public final FrameLayout                       flSave;

  @NonNull
  public final RelativeLayout                        rlEmail;

  @NonNull
  public final RelativeLayout                        rlHead;

  @NonNull
  public final RelativeLayout                        rlDes;

  @NonNull
  public final TextView                       tvName;

  @NonNull
  public final TextView                       tvNameStar;

  @NonNull
  public final TextView                       tvNick;

  @NonNull
  public final TextView                       tvSex;

  @NonNull
  public final TextView                       tvCity;

  @NonNull
  public final TextView                       tvCit;

  @NonNull
  public final TextView                       tvHospital;

  @NonNull
  public final TextView                       tvHos;

  @NonNull
  public final ImageView                      ivSexArrow;

  @NonNull
  public final TextView                       tvDepart;

  @NonNull
  public final TextView                       tvDep;

  @NonNull
  public final TextView                       tvJob;

  @NonNull
  public final TextView                       tvJo;

  @NonNull
  public final TextView                       tvTitles;

  @NonNull
  public final ImageView                      ivTitlesArrow;

  @NonNull
  public final TextView                       tvTit;

  @NonNull
  public final ImageView                      ivHeadArrow;

  @NonNull
  public final ImageView                      ivCityArrow;

  @NonNull
  public final ImageView                      ivDepartArrow;

  @NonNull
  public final ImageView                      ivHospitalArrow;

  @NonNull
  public final ImageView                      ivJobArrow;

  @NonNull
  public final TextView                       tvEmail;

  @NonNull
  public final TextView                       tvDes;

  @NonNull
  public final ImageView                      ivHead;

  @NonNull
  public final TextView                       tvSave;

  /**
   * This is the binding of the included title bar layout, not a plain view. The subclass registers
   * it as a contained binding, so its rebinds run inside this binding's passes.
   */
  @NonNull
  public final LayoutTitlebarBinding         inTitle;

  /**
   * Parameters are grouped by view type and are alphabetical within each group, and the subclass
   * passes its casts in exactly this order. Swapping two parameters of the same type would still
   * compile but would wire the wrong views to the fields.
   */
  public ActivityEditUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDes, EditText etEmail, EditText etName, EditText etNick,
      FrameLayout flSave, LayoutTitlebarBinding inTitle,
      ImageView ivCityArrow, ImageView ivDepartArrow, ImageView ivHead, ImageView ivHeadArrow,
      ImageView ivHospitalArrow, ImageView ivJobArrow, ImageView ivSexArrow, ImageView ivTitlesArrow,
      RelativeLayout rlCity, RelativeLayout rlDepart, RelativeLayout rlDes, RelativeLayout rlEmail,
      RelativeLayout rlHead, RelativeLayout rlHospital, RelativeLayout rlJob, RelativeLayout rlName,
      RelativeLayout rlNick, RelativeLayout rlSex, RelativeLayout rlTitles,
      TextView tvCit, TextView tvCity, TextView tvDep, TextView tvDepart, TextView tvDes,
      TextView tvEmail, TextView tvHos, TextView tvHospital, TextView tvJo, TextView tvJob,
      TextView tvName, TextView tvNameStar, TextView tvNick, TextView tvSave, TextView tvSex,
      TextView tvTit, TextView tvTitles) {
    // ViewDataBinding records the component, the root view and how many observable slots the
    // subclass may register; the subclass passes 1 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlNick = rlNick;
    this.etDes = etDes;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNick = etNick;
    this.rlName = rlName;
    this.rlSex = rlSex;
    this.rlCity = rlCity;
    this.rlHospital = rlHospital;
    this.rlDepart = rlDepart;
    this.rlJob = rlJob;
    this.rlTitles = rlTitles;
    this.flSave = flSave;
    this.rlEmail = rlEmail;
    this.rlHead = rlHead;
    this.rlDes = rlDes;
    this.tvName = tvName;
    this.tvNameStar = tvNameStar;
    this.tvHos = tvHos;
    this.tvNick = tvNick;
    this.tvSex = tvSex;
    this.tvCity = tvCity;
    this.tvCit = tvCit;
    this.tvHospital = tvHospital;
    this.tvDepart = tvDepart;
    this.tvDep = tvDep;
    this.tvJob = tvJob;
    this.tvJo = tvJo;
    this.tvTitles = tvTitles;
    this.tvTit = tvTit;
    this.tvEmail = tvEmail;
    this.tvDes = tvDes;
    this.tvSave = tvSave;
    this.ivSexArrow=ivSexArrow;
    this.ivTitlesArrow=ivTitlesArrow;
    this.ivHeadArrow=ivHeadArrow;
    this.ivCityArrow=ivCityArrow;
    this.ivDepartArrow=ivDepartArrow;
    this.ivHospitalArrow=ivHospitalArrow;
    this.ivJobArrow=ivJobArrow;
    this.ivHead=ivHead;
    this.inTitle=inTitle;
  }

  /**
   * The view is expected to be the root of an inflated activity_edit_userinfo layout. The default
   * component is used, so custom binding adapters come from the globally set component.
   */
  public static ActivityEditUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater. When it
   * is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding class that the data binding mapper returns for this layout id.
    return (ActivityEditUserinfoBinding)bind(component, view, R.layout.activity_edit_userinfo);
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns the binding
    // created for the root view.
    return inflateInternal(inflater, R.layout.activity_edit_userinfo, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent, so the root view gets no parent layout parameters and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached tree that the caller must add
    // or set as content.
    return inflateInternal(inflater, R.layout.activity_edit_userinfo, null, false, component);
  }
}
