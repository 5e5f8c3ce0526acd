/*
 * Declares the binding for the adapter_join_meeting_text layout. It exposes a title TextView and a
 * content TextView as public fields, plus a bindable MeetingInfoField. The static bind and inflate
 * overloads create the binding, and those without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one. Data arrives through setInfoField,
 * which a subclass implements.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

public abstract class AdapterJoinMeetingTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value returned by getInfoField. Assigning it directly does not mark the binding
   * dirty.
   */
  @Bindable
  public MeetingInfoField mInfoField;

  public AdapterJoinMeetingTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared abstract. Because getInfoField returns mInfoField, an implementation has to assign
   * that field for the getter to reflect the value set.
   */
  public abstract void setInfoField(@Nullable MeetingInfoField infoField);

  @Nullable
  public MeetingInfoField getInfoField() {
    return mInfoField;
  }

  public static AdapterJoinMeetingTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterJoinMeetingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterJoinMeetingTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AdapterJoinMeetingTextBinding)bind(bindingComponent, view, R.layout.adapter_join_meeting_text);
  }

  @Deprecated
  @NonNull
  public static AdapterJoinMeetingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_join_meeting_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterJoinMeetingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterJoinMeetingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, for callers that add the root to a container
    // later.
    return inflateInternal(inflater, R.layout.adapter_join_meeting_text, null, false, bindingComponent);
  }
}
