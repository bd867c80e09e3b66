/*
 * Connects EditUserFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each id in source, stores the cast view in the fragment field, and for
 * clickable ids attaches a DebouncingOnClickListener that forwards to the matching handler method.
 * It keeps its own reference to every view that got a listener. unbind uses those references to
 * detach the listeners after it has cleared the fragment's fields, and it may run only once per
 * binding.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which marks the binding as
   * cleared.
   */
  private EditUserFragment target;

  /**
   * Views that received click listeners, kept here so unbind can detach them after the fragment's
   * fields are nulled.
   */
  private View editChangeAvatarView;
  private View editChangeNicknameView;
  private View editChangeSexView;
  private View sexMaleView;
  private View sexFemaleView;
  private View sexCancelView;
  private View sexPanelView;
  private View deleteEditView;
  private View submitView;
  private View commentLayoutView;
  private View loginOutView;
  private View changePwdView;

  @UiThread
  public EditUserFragment_ViewBinding(final EditUserFragment target, View source) {
    this.target = target;

    View view;
    target.editAvatar = Utils.findRequiredViewAsType(source, R.id.edit_avatar, "field 'editAvatar'", CircleImageView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.edit_change_avatar, "field 'editChangeAvatar' and method 'onEditChangeAvatarClick'");
    target.editChangeAvatar = Utils.castView(view, R.id.edit_change_avatar, "field 'editChangeAvatar'", FrameLayout.class);
    editChangeAvatarView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending in the same main-loop pass, so quick double taps do not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditChangeAvatarClick(v);
      }
    });
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_nickname, "field 'editChangeNickname' and method 'onChangeNicknameClick'");
    target.editChangeNickname = Utils.castView(view, R.id.edit_change_nickname, "field 'editChangeNickname'", FrameLayout.class);
    editChangeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeNicknameClick(v);
      }
    });
    target.editSex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'editSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_change_sex, "field 'editChangeSex' and method 'onChangeSexClick'");
    target.editChangeSex = Utils.castView(view, R.id.edit_change_sex, "field 'editChangeSex'", FrameLayout.class);
    editChangeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeSexClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_male, "field 'sexMale' and method 'onSexMaleClick'");
    target.sexMale = Utils.castView(view, R.id.sex_male, "field 'sexMale'", FrameLayout.class);
    sexMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSexMaleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_female, "field 'sexFemale' and method 'onSexFemaleClick'");
    target.sexFemale = Utils.castView(view, R.id.sex_female, "field 'sexFemale'", FrameLayout.class);
    sexFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSexFemaleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_cancel, "field 'sexCancel' and method 'onSexCancelClick'");
    target.sexCancel = Utils.castView(view, R.id.sex_cancel, "field 'sexCancel'", TextView.class);
    sexCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSexCancelClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_panel, "field 'sex_panel' and method 'onSexPanelClick'");
    target.sex_panel = Utils.castView(view, R.id.sex_panel, "field 'sex_panel'", FrameLayout.class);
    sexPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSexPanelClick(v);
      }
    });
    // comment_edit only gets a field; its text changes are handled by the watcher the fragment
    // adds itself.
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_edit, "field 'deleteEdit' and method 'deleteEditClick'");
    target.deleteEdit = Utils.castView(view, R.id.delete_edit, "field 'deleteEdit'", ImageView.class);
    deleteEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteEditClick(v);
      }
    });
    // rlEdit, text and submitLayout are bound as fields only, with no click handler.
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'clickSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit(v);
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'comment_layout' and method 'clickCommentLayout'");
    target.comment_layout = Utils.castView(view, R.id.comment_layout, "field 'comment_layout'", FrameLayout.class);
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommentLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'onLoginOutClick'");
    target.login_out = Utils.castView(view, R.id.login_out, "field 'login_out'", LinearLayout.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginOutClick(v);
      }
    });
    // edit_change_pwd has a handler but no field, so changePwdView is the only reference unbind
    // can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.edit_change_pwd, "method 'onChangePwdClick'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePwdClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditUserFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released even though the rest
    // of the cleanup follows.
    this.target = null;

    target.editAvatar = null;
    target.editChangeAvatar = null;
    target.editNickname = null;
    target.editChangeNickname = null;
    target.editSex = null;
    target.editChangeSex = null;
    target.sexMale = null;
    target.sexFemale = null;
    target.sexCancel = null;
    target.sex_panel = null;
    target.comment_edit = null;
    target.deleteEdit = null;
    target.rlEdit = null;
    target.text = null;
    target.submit = null;
    target.submitLayout = null;
    target.comment_layout = null;
    target.login_out = null;

    // Listeners are removed through the views held here because the fragment fields were nulled
    // above, and edit_change_pwd never had a field.
    editChangeAvatarView.setOnClickListener(null);
    editChangeAvatarView = null;
    editChangeNicknameView.setOnClickListener(null);
    editChangeNicknameView = null;
    editChangeSexView.setOnClickListener(null);
    editChangeSexView = null;
    sexMaleView.setOnClickListener(null);
    sexMaleView = null;
    sexFemaleView.setOnClickListener(null);
    sexFemaleView = null;
    sexCancelView.setOnClickListener(null);
    sexCancelView = null;
    sexPanelView.setOnClickListener(null);
    sexPanelView = null;
    deleteEditView.setOnClickListener(null);
    deleteEditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
  }
}
