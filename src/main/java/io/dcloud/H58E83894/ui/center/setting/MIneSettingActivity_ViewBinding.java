/*
 * Connects MIneSettingActivity to its settings layout. The constructor looks up each view by
 * resource id under a root view and stores the display widgets in the activity's fields. It
 * attaches click listeners that forward to the activity's onClick, or to onViewClicked for the two
 * protocol entries. Clickable views are also kept in this object's own fields so unbind can detach
 * their listeners later. The binding must be created after the activity's content view is set,
 * since every lookup is required. unbind may run only once, and after it the activity's view
 * fields are null.
 */
package io.dcloud.H58E83894.ui.center.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the activity can hold the returned object and release every
 * reference it set with one unbind call.
 */
public class MIneSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is also how a repeated unbind is
     * detected.
     */
    private MIneSettingActivity target;

    /**
     * Clicked views are kept separately from the activity's fields because several of them, such
     * as the head or nickname rows, have no activity field at all, and unbind still needs each one
     * to remove its listener.
     */
    private View ivBackView;
    private View exitLoginView;
    private View modifyPwdContainerView;
    private View headContainerView;
    private View nickNameContainerView;
    private View modifyPhoneContainerView;
    private View modifyEmailContainerView;
    private View govContainerView;
    private View versionCheckView;
    private View fontSizeView;
    private View wexinContainerView;
    private View qqContainerView;
    private View feedBackContainerView;
    private View cacheDataContainerView;
    private View accountDestroyView;
    private View suggestView;
    private View privacyProtocolView;
    private View userProtocolView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's hierarchy
     * are found; the content view must already be set or the required lookups fail.
     */
    public MIneSettingActivity_ViewBinding(MIneSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws IllegalStateException quoting the description string when
     * the id is not under source, so a layout that drops any of these ids fails here at bind time
     * rather than later with a null field.
     */
    public MIneSettingActivity_ViewBinding(final MIneSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the found view against the declared type and throws with the field
        // description on a mismatch, e.g. if iv_back became a TextView in the layout.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable post has run
        // on the main thread, so a quick double tap calls onClick once; the anonymous class
        // captures target, which is why unbind clears these listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are bound by type with no listener, so they need no field here and
        // unbind only nulls them on the activity.
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.setting_nick_name_tv, "field 'nickNameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.setting_phone_tv, "field 'phoneTv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.setting_email_tv, "field 'emailTv'", TextView.class);
        target.userInfoContainer = Utils.findRequiredViewAsType(source, R.id.user_info_container, "field 'userInfoContainer'", LinearLayout.class);
        target.userMoreContainer = Utils.findRequiredViewAsType(source, R.id.user_more_container, "field 'userMoreContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.exit_login, "field 'exitTxt' and method 'onClick'");
        target.exitTxt = Utils.castView(view, R.id.exit_login, "field 'exitTxt'", TextView.class);
        exitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headIv = Utils.findRequiredViewAsType(source, R.id.center_user_img, "field 'headIv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.set_modify_pwd_container, "field 'pwdContainer' and method 'onClick'");
        target.pwdContainer = Utils.castView(view, R.id.set_modify_pwd_container, "field 'pwdContainer'", RelativeLayout.class);
        modifyPwdContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.currentVersionTv = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersionTv'", TextView.class);
        target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_data_size_tv, "field 'cacheTv'", TextView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_centertxt, "field 'titleName'", TextView.class);
        target.tv_suggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tv_suggest'", TextView.class);
        // From here on the views only route clicks; the description names just the method because
        // the activity has no field for them, and onClick must tell them apart by the id of the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.set_head_container, "method 'onClick'");
        headContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_nick_name_container, "method 'onClick'");
        nickNameContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_modify_phone_container, "method 'onClick'");
        modifyPhoneContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_modify_email_container, "method 'onClick'");
        modifyEmailContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_gov_container, "method 'onClick'");
        govContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.version_check, "method 'onClick'");
        versionCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_font_size, "method 'onClick'");
        fontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_wexin_container, "method 'onClick'");
        wexinContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_tencent_qq_container, "method 'onClick'");
        qqContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.feed_back_container, "method 'onClick'");
        feedBackContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cache_data_container, "method 'onClick'");
        cacheDataContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_account_destroy, "method 'onClick'");
        accountDestroyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_suggest, "method 'onClick'");
        suggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The privacy and user protocol entries go to onViewClicked instead of onClick, so changes
        // to their handling belong in onViewClicked, not in the onClick switch.
        view = Utils.findRequiredView(source, R.id.privacy_protocol, "method 'onViewClicked'");
        privacyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onViewClicked'");
        userProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MIneSettingActivity target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind fail fast
        // with this exception instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected; activity code that
        // touches these fields after unbind gets null.
        target.ivBack = null;
        target.nickNameTv = null;
        target.phoneTv = null;
        target.emailTv = null;
        target.userInfoContainer = null;
        target.userMoreContainer = null;
        target.exitTxt = null;
        target.headIv = null;
        target.pwdContainer = null;
        target.currentVersionTv = null;
        target.cacheTv = null;
        target.titleName = null;
        target.tv_suggest = null;

        // Each listener is removed before its reference is dropped, since the listener holds
        // target and would otherwise keep the activity reachable from a view that outlives it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        modifyPwdContainerView.setOnClickListener(null);
        modifyPwdContainerView = null;
        headContainerView.setOnClickListener(null);
        headContainerView = null;
        nickNameContainerView.setOnClickListener(null);
        nickNameContainerView = null;
        modifyPhoneContainerView.setOnClickListener(null);
        modifyPhoneContainerView = null;
        modifyEmailContainerView.setOnClickListener(null);
        modifyEmailContainerView = null;
        govContainerView.setOnClickListener(null);
        govContainerView = null;
        versionCheckView.setOnClickListener(null);
        versionCheckView = null;
        fontSizeView.setOnClickListener(null);
        fontSizeView = null;
        wexinContainerView.setOnClickListener(null);
        wexinContainerView = null;
        qqContainerView.setOnClickListener(null);
        qqContainerView = null;
        feedBackContainerView.setOnClickListener(null);
        feedBackContainerView = null;
        cacheDataContainerView.setOnClickListener(null);
        cacheDataContainerView = null;
        accountDestroyView.setOnClickListener(null);
        accountDestroyView = null;
        suggestView.setOnClickListener(null);
        suggestView = null;
        privacyProtocolView.setOnClickListener(null);
        privacyProtocolView = null;
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
    }
}
