/*
 * Holds the three id-bearing views of one certificate row and the listItem variable, and supplies
 * static inflate and bind entry points for R.layout.adapter_mycerts_list. The concrete subclass
 * implements setListItem to store the value and schedule a rebind; getListItem only reads the
 * field back. Overloads without a component all forward DataBindingUtil.getDefaultComponent() to
 * the deprecated ones that take it.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.CertsInfo;

/**
 * Base binding for adapter_mycerts_list, one certificate row. Its one variable, listItem, fills
 * the cover, title, author and start time.
 */
public abstract class AdapterMycertsListBinding extends ViewDataBinding {
  /**
   * The row's root layout: the subclass passes bindings[0] here.
   */
  @NonNull
  public final RelativeLayout clCertItem;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCertificateDesc;

  /**
   * Write this through setListItem. A direct assignment sets no dirty flag and schedules no
   * rebind.
   */
  @Bindable
  public CertsInfo mListItem;

  public AdapterMycertsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clCertItem, TextView tvBtn, TextView tvCertificateDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCertItem = clCertItem;
    this.tvBtn = tvBtn;
    this.tvCertificateDesc = tvCertificateDesc;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind. Null is accepted and
   * leaves all four bound strings null.
   */
  public abstract void setListItem(@Nullable CertsInfo listItem);

  /**
   * Returns the last value given to setListItem, or null if none was set.
   */
  @Nullable
  public CertsInfo getListItem() {
    return mListItem;
  }

  @NonNull
  public static AdapterMycertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMycertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMycertsListBinding>inflateInternal(inflater, R.layout.adapter_mycerts_list, root, attachToRoot, component);
  }

  /**
   * Builds an unattached row; the caller adds binding.getRoot() to a parent itself.
   */
  @NonNull
  public static AdapterMycertsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMycertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMycertsListBinding>inflateInternal(inflater, R.layout.adapter_mycerts_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.adapter_mycerts_list. The result still needs
   * setListItem before any item text shows.
   */
  public static AdapterMycertsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMycertsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMycertsListBinding)bind(component, view, R.layout.adapter_mycerts_list);
  }
}
