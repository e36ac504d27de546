/*
 * Lets the user edit a course's title, lesson count and introduction, and returns the result to
 * the calling screen. A course may arrive under the "intent_object" extra; if it does, its values
 * fill the fields. Saving checks the fields, writes them into that course (or a new one) and sends
 * it back under the same key with RESULT_OK. While the keyboard is open, the save frame is hidden
 * and shrunk, then given back the height recorded on the first resume.
 */
package cn.melvorio.agency.ui.v2.active;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.OneYuanHelpCourseBinding;
import cn.melvorio.agency.model.activity.OneYuanHelpCourse;
import cn.melvorio.agency.ui.activity.BaseActivity;

/**
 * 一元助力课程
 */

public class OneYuanHelpCourseActivity extends BaseActivity {


    private OneYuanHelpCourseBinding binding;
    /**
     * Stays null until the first onResume, so keyboard events before that only change the save
     * frame's alpha.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Height the save frame had before any keyboard change; it is written back when the keyboard
     * closes.
     */
    private int savedHeight;
    private OneYuanHelpCourse course;

    @Override
    public int getLayoutId() {
        return R.layout.one_yuan_help_course;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (OneYuanHelpCourseBinding) viewBinding;
        binding.titleLayout.tvTitle.setText(getString(R.string.help_class));
        binding.itemTitle.setInputFilter(1);
        // 键盘弹出时隐藏保存按钮，收起时恢复
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    binding.flSave.setAlpha(0);
                    if (layoutParams!=null) {
                        // A one-pixel height with zero alpha leaves the frame nearly no space
                        // while the keyboard is up.
                        layoutParams.height = 1;
                        binding.flSave.setLayoutParams(layoutParams);
                    }
                }else {
                    binding.flSave.setAlpha(1);
                    if (layoutParams!=null) {
                        layoutParams.height = savedHeight;
                        binding.flSave.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        // Null when no course was passed in; initData then leaves the fields empty, and saving
        // creates a new course.
        course = this.getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.flSave.setOnClickListener(this);
        binding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    // For example, 37 characters show "37/200"; this only displays the count and
                    // does not enforce the limit.
                    binding.tvIntroCount.setText(editable.length() + "/200");
                } else {
                    binding.tvIntroCount.setText("0/200");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume records the height, so a later resume with the keyboard open
        // cannot save the shrunken height of 1.
        if (layoutParams == null) {
            layoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            //保存原始的layout高度
            savedHeight = layoutParams.height;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null != course) {
            binding.itemTitle.setTextInfo(course.getTitle());
            binding.itemLesson.setTextInfo(course.getLesson());
            binding.etIntro.setText(course.getIntro());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_save:
                String title = binding.itemTitle.getTextInfo();
                String time = binding.itemLesson.getTextInfo();
                String intro = binding.etIntro.getText().toString();
                // Fields are checked in order (title, lesson, intro); the first empty one shows a
                // toast, and nothing is returned.
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入课程名");
                } else if (TextUtils.isEmpty(time)) {
                    showToast("请输入课程课时");
                } else if (TextUtils.isEmpty(intro)) {
                    showToast("请输入课程介绍");
                } else {
                    // A passed-in course is changed in place and returned under the key it came
                    // with, so the caller reads it back the way it sent it.
                    if (null == course) {
                        course = new OneYuanHelpCourse();
                    }
                    course.setIntro(intro);
                    course.setTitle(title);
                    course.setLesson(time);
                    Intent data = new Intent();
                    data.putExtra("intent_object", course);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }
}
