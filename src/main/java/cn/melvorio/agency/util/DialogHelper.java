/*
 * Static helpers that build, show and return AlertDialogs from data-binding layouts: message
 * dialogs with one, two or three actions, a booking-detail dialog, two bottom number pads, a
 * version-update prompt and a share sheet. Each method follows the same order: inflate the layout,
 * fill its text, wire clicks to a caller-supplied listener (mostly the interfaces declared here),
 * then create and show the dialog, and only after show() set the window gravity and size. Centered
 * dialogs are 4/5 of ScreenUtils.screenWidth wide, while bottom sheets and the booking dialog fill
 * the width. Apart from the version dialog's close icon, no click handler here dismisses its
 * dialog, so callers use the returned AlertDialog or their listener to close it.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.customview.DividerItemDecoration2;
import cn.melvorio.agency.customview.PasswordView;
import cn.melvorio.agency.databinding.MessageDialogBinding;
import cn.melvorio.agency.databinding.MessageDialogOneBinding;
import cn.melvorio.agency.databinding.MessageDialogThreeBinding;
import cn.melvorio.agency.databinding.MessageDialogTwoBinding;
import cn.melvorio.agency.databinding.MessageIntroduceDialogBinding;
import cn.melvorio.agency.databinding.NumberInputItemBinding;
import cn.melvorio.agency.databinding.NumberInputLayoutBinding;
import cn.melvorio.agency.databinding.NumberInputPawLayoutBinding;
import cn.melvorio.agency.databinding.ShareLayoutBinding;
import cn.melvorio.agency.databinding.ShareMenuItemBinding;
import cn.melvorio.agency.databinding.VersionDialogBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.Version;
import cn.melvorio.agency.model.activity.IntroduceRecordDto;
import cn.melvorio.agency.model.order.StudentOrderExtendInfo;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.FogetPayPasswordActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Holds no state of its own; every method is static and needs a Context that can host a dialog,
 * which for showNumberInputDialog must also be a BaseActivity.
 */
public class DialogHelper {

    /**
     * Centered dialog with two text buttons; both click handlers call the listener without a null
     * check, so a null listener fails on the first tap rather than at creation.
     */
    public static AlertDialog showMessageDialog(Context context, String title, String message, String cancle, String ok,
                                                final TwoButtonListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Center);
        final MessageDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.message_dialog,
                null, false);
        // TextUtils.isEmpty is true for both null and "", so either hides the title with GONE and
        // frees its space; the else branch sets VISIBLE explicitly instead of relying on the
        // layout default.
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        binding.tvCancel.setText(cancle);
        binding.tvMsg.setText(message);
        binding.tvOk.setText(ok);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();

            }
        });

        // Being cancelable lets the back key close the dialog, and that path reaches neither
        // listener method.
        builder.setCancelable(true);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Gravity and size are applied after show(); the width does its multiplication first, e.g.
        // a screenWidth of 1080 gives 1080 * 4 = 4320, then 4320 / 5 = 864 px, whereas 4 / 5 in
        // int math alone would be 0.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 显示一个按钮的dialog
     *
     * @param title    标题
     * @param message  内容
     * @param ok       按钮文字
     */
    public static AlertDialog showSingleButtonDialog(Context context, String title, String message, String ok,
                                                     final TwoButtonListener listener) {
        // The only button calls listener.onCancel, and onConfirm is never invoked here, so only
        // onCancel of the passed TwoButtonListener matters for this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Center);
        final MessageDialogOneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.message_dialog_one,
                null, false);
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        binding.tvMsg.setText(message);
        binding.tvOk.setText(ok);
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });

        builder.setCancelable(true);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Clicks map in a fixed order: tvCancel to onFirstClick, tvOk to onSecondClick and ivClose to
     * onThirdClick, the same order showConfirmDialog uses with its own layout.
     */
    public static AlertDialog showThreeButtonDialog(Context context, String title, String message, String cancle, String ok,
                                                    final ThreeButtonListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Center);
        final MessageDialogTwoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.message_dialog_two,
                null, false);
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        binding.tvCancel.setText(cancle);
        binding.tvMsg.setText(message);
        binding.tvOk.setText(ok);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFirstClick();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondClick();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onThirdClick();
            }
        });
        builder.setCancelable(true);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * recordDto is dereferenced straight away, so it must be non-null; the dialog shows who
     * referred the booking, the booked user and the timestamps, and forwards phone, chat and close
     * taps as first, second and third clicks.
     */
    public static AlertDialog showIntroduceDialog(Context context, IntroduceRecordDto recordDto,
                                                  final ThreeButtonListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Center);
        final MessageIntroduceDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.message_introduce_dialog, null, false);
        // With no introducer record, the name falls back to the nick name held in
        // Constant.baseAgencyInfo.
        if (recordDto.getIntroducerInfo() != null) {
            binding.tvFirstIntroduce.setText(recordDto.getIntroducerInfo().getName());
        } else {
            binding.tvFirstIntroduce.setText(Constant.baseAgencyInfo.nickName);
        }
        StudentOrderExtendInfo orderUserInfo = recordDto.getOrderUserInfo();
        // When the order user info is null the avatar, name, grade/school line and remark are all
        // skipped and keep whatever the layout defines.
        if (orderUserInfo != null) {
            ImageLoader2.displayAvatar(context, orderUserInfo.getAvatar(), binding.ivHead);
            binding.tvBeiName.setText(orderUserInfo.getName());
            // emptyIfNull keeps the separator even when a part is missing, e.g. grade "Grade 3"
            // with a null school shows "Grade 3|", and both null shows just "|".
            binding.tvBeiInfo.setText(StringUtils.emptyIfNull(orderUserInfo.getGrade()) + "|" + StringUtils.emptyIfNull(orderUserInfo.getSchool()));
            // The remark view is only ever switched to VISIBLE here, never hidden, so with an
            // empty remark its visibility comes from the layout.
            if (!TextUtils.isEmpty(orderUserInfo.getRemark())) {
                binding.tvMarkInfo.setVisibility(View.VISIBLE);
                binding.tvMarkInfo.setText(orderUserInfo.getRemark());
            }
        }
        // Both timestamps use the pattern yyyy/MM/dd HH:mm; the verification time is appended on
        // its own line, in the introduce_bg color, only when the record is scanned.
        com.binaryfork.spanny.Spanny timeText = new com.binaryfork.spanny.Spanny("预定时间:" + DateUtils.formatTime(recordDto.getCreateTime(),
                "yyyy/MM/dd HH:mm"));
        if (recordDto.isScaned()) {
            timeText.append("\n验证时间:" + DateUtils.formatTime(recordDto.getScanDate(), "yyyy/MM/dd HH:mm"), new
                    ForegroundColorSpan(ContextCompat
                    .getColor(context, R.color.introduce_bg)));
        }
        binding.tvTimeInfo.setText(timeText);
        binding.tvContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFirstClick();
            }
        });
        binding.tvContanctChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondClick();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onThirdClick();
            }
        });
        builder.setCancelable(true);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Unlike the other centered dialogs this one fills the full window width instead of 4/5 of
        // the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 三个按钮的dialog
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String cancle, String
            ok,
                                                final ThreeButtonListener listener) {
        // Same text handling and click order as showThreeButtonDialog; only the inflated layout,
        // message_dialog_three, differs.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Center);
        final MessageDialogThreeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout
                        .message_dialog_three, null, false);
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        binding.tvCancel.setText(cancle);
        binding.tvMsg.setText(message);
        binding.tvOk.setText(ok);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFirstClick();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondClick();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onThirdClick();
            }
        });
        builder.setCancelable(true);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    /**
     * Used by showMessageDialog and showSingleButtonDialog; the single-button dialog only ever
     * calls onCancel.
     */
    public interface TwoButtonListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * The three callbacks follow the order of the dialog's controls, which varies by dialog:
     * cancel, ok and close in the message dialogs, and phone, chat and close in the booking
     * dialog.
     */
    public interface ThreeButtonListener {

        void onFirstClick();

        void onSecondClick();

        void onThirdClick();
    }

    /**
     * Receives the value the PasswordView reports once its input is done, and is told when the
     * forgot-password link is tapped.
     */
    public interface PasswordInputListener {
        void onPasswordComplete(String result);

        void onForgetPassword();

    }

    public interface ResultCallback {
        void onResult(Object obj);
    }

    /**
     * Called with the tapped share target; showShareDialog does not dismiss the sheet itself.
     */
    public interface ShareHandler {
        void share(com.umeng.socialize.bean.SHARE_MEDIA target);
    }
    /**
     * Gets raw key presses from showPaymentPasswordDialog, which keeps no entered digits of its
     * own, so the implementer must accumulate them.
     */
    public interface NumberPadListener {
        void onInput(String number);

        void onDelete();

    }

    /**
     * Bottom keypad tied to a PasswordView in the same layout; context must be a BaseActivity,
     * because the forgot link casts it to one.
     */
    public static AlertDialog showNumberInputDialog(final Context context,
                                                    final boolean isPhoneNumber,
                                                    final PasswordInputListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Bottom);
        final NumberInputLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.number_input_layout, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keys come from R.array.number_array in array order, laid out three per row, so
        // reordering that array moves the keys on screen.
        binding.numberRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.numberRecycler.addItemDecoration(new DividerItemDecoration2(context));
        final List<String> number_arr = Arrays.asList(context.getResources().getStringArray(R.array.number_array));
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(number_arr,
                R.layout.number_input_item) {
            @Override
            public void bindData(ViewDataBinding itemBinding, final String item, int position) {
                NumberInputItemBinding inputBinding = (NumberInputItemBinding) itemBinding;
                inputBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // In password mode the "." cell is shown blank on the divider color as a filler;
                // in phone mode it shows its text, yet in both modes a tap on it is ignored below.
                if (!isPhoneNumber) {
                    if (item.equalsIgnoreCase(".")) {
                        inputBinding.tvNumber.setText("");
                        inputBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
                    } else {
                        inputBinding.tvNumber.setText(item);
                        inputBinding.getRoot().setBackgroundResource(R.drawable.item_sel);
                    }

                } else {
                    inputBinding.tvNumber.setText(item);
                }
                inputBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // equalsIgnoreCase also matches "DEL"; any key other than del and "." is
                        // passed to the PasswordView as one entry.
                        if (item.equalsIgnoreCase("del")) {
                            binding.pawView.deleteLast();
                        } else if (!item.equalsIgnoreCase(".")) {
                            binding.pawView.setPaw(item);
                        }
                    }
                });
            }
        };
        binding.numberRecycler.setAdapter(adapter);
        builder.setView(binding.getRoot());
        // Completion is decided by PasswordView; this method only relays the result to
        // onPasswordComplete.
        binding.pawView.setInputedListener(new PasswordView.OnInputedListener() {
            @Override
            public void onInputed(String result) {
                listener.onPasswordComplete(result);
            }
        });
        binding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears about the tap before the forgot-password screen starts, and
                // this dialog is left open while it opens.
                listener.onForgetPassword();
                context.startActivity(new Intent(context, FogetPayPasswordActivity.class));
                ((BaseActivity) context).overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
    /**
     * Same keypad rendering as password mode above, but key presses go straight to the caller's
     * NumberPadListener instead of a PasswordView.
     */
    public static AlertDialog showPaymentPasswordDialog(final Context context,
                                                        final NumberPadListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Bottom);
        final NumberInputPawLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.number_input_paw_layout, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.numberRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.numberRecycler.addItemDecoration(new DividerItemDecoration2(context));
        final List<String> number_arr = Arrays.asList(context.getResources().getStringArray(R.array.number_array));
        final BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(number_arr,
                R.layout.number_input_item) {
            // This parameter shadows the outer binding, which is fine here because the click
            // handler only uses listener, not the outer layout.
            @Override
            public void bindData(ViewDataBinding binding, final String item, final int position) {
                NumberInputItemBinding inputBinding = (NumberInputItemBinding) binding;
                inputBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (item.equalsIgnoreCase(".")) {
                    inputBinding.tvNumber.setText("");
                    inputBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
                } else {
                    inputBinding.tvNumber.setText(item);
                    inputBinding.getRoot().setBackgroundResource(R.drawable.item_sel);
                }
                inputBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // del maps to onDelete, "." does nothing, and every other key string is
                        // passed unchanged to onInput.
                        if (item.equalsIgnoreCase("del")) {
                            listener.onDelete();
                        } else if (!item.equalsIgnoreCase(".")) {
                            listener.onInput(item);
                        }
                    }
                });

            }
        };
        binding.numberRecycler.setAdapter(adapter);
        builder.setView(binding.getRoot());

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 版本更新弹出框
     */
    public static AlertDialog showVersionDialog(Context context, Version version, View.OnClickListener listener) {
        // For a forced update the dialog cannot be closed by back, by touching outside or by the
        // hidden close icon; only btnOk's caller-supplied listener remains.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Center);
        final VersionDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.version_dialog,
                null, false);
        binding.tvVersionDesc.setText(version.getDescription());
        builder.setView(binding.getRoot());
        // On a forced update the dialog cannot be cancelled from the builder, and ivClose is hidden
        // with INVISIBLE so it still takes up its layout space.
        if (version.isForceUpdate()) {
            builder.setCancelable(false);
            binding.ivClose.setVisibility(View.INVISIBLE);
        } else {
            builder.setCancelable(true);
        }
        final AlertDialog dialog = builder.create();
        // btnOk gets the caller's listener as is, so this dialog stays open after that tap unless
        // the listener closes it.
        binding.btnOk.setOnClickListener(listener);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is declared final so this handler can capture it; the close icon is the
                // one control in this class that dismisses its own dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Outside touches close the dialog only when the update is optional, matching the
        // cancelable flag set on the builder.
        dialog.setCanceledOnTouchOutside(!version.isForceUpdate());
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Bottom share sheet with two targets per row; each tap passes its target to handler.share
     * without closing the sheet.
     */
    public static AlertDialog showShareDialog(final Context context, final ShareHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Bottom);
        final ShareLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .share_layout,
                null, false);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.recyclerShare.setLayoutManager(layoutManager);
        // The list of share targets and their order come from MenuHelper.wechatShareTargets().
        final List<com.umeng.socialize.bean.SHARE_MEDIA> menuItems = MenuHelper.wechatShareTargets();
        final BaseRecyclerAdapter<com.umeng.socialize.bean.SHARE_MEDIA> adapter = new BaseRecyclerAdapter<com.umeng.socialize
                .bean.SHARE_MEDIA>(menuItems, R.layout.share_menu_item) {
            @Override
            public void bindData(ViewDataBinding binding, final com.umeng.socialize.bean.SHARE_MEDIA target,
                                 int position) {
                ShareMenuItemBinding menuItemBinding = (ShareMenuItemBinding) binding;
                menuItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                com.umeng.socialize.shareboard.e platform = target.a();
                // If any call in this try block throws, the stack trace is printed and the cell
                // keeps its layout default icon and text; the click handler below is still
                // attached.
                try {
                    int resId = com.umeng.socialize.d.b_2.a(context, "drawable", platform.c);
                    ImageLoader2.displayResourceImage(context, resId, menuItemBinding.socializeImageView);
                    menuItemBinding.socializeTextView.setText(com.umeng.socialize.d.b_2.a(context, platform.b));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The click is bound to flContent, not to the item root, so only taps that land on
                // that view share.
                menuItemBinding.flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.share(target);
                    }
                });
            }
        };
        binding.recyclerShare.setAdapter(adapter);
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // Touching outside closes the sheet without calling the handler, as does the back key via
        // setCancelable(true).
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

}
