/*
 * Edits an introduction as a vertical list of RichData rows, each holding styled text and an
 * optional image, and hands the result back to the caller as a list of ImageIntroduce in the
 * result intent. Rows are loaded from the incoming "intent_object" extra and shown by richAdapter,
 * one RTEditText per row, and each row editor is registered with the shared RTManager only while
 * its view is attached. The bold, italic, underline, size and color controls send changes out
 * through editorListener, while the overridden a, b and c methods push the editor's state back
 * onto those buttons and lists. Saving runs in a fixed order: the joined text is checked through
 * BaiduTokenHelper, local images are compressed on a background thread, handleMessage starts the
 * upload, and the upload callbacks either write the returned paths and call saveAndFinish or
 * report failure.
 */
package cn.melvorio.agency.ui.v2;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ValueMapCallback;
import cn.melvorio.agency.databinding.ActivityCourseEditeBinding;
import cn.melvorio.agency.databinding.EditCourseItemBinding;
import cn.melvorio.agency.databinding.SubColorItemBinding;
import cn.melvorio.agency.databinding.SubSizeItemBinding;
import cn.melvorio.agency.holder.BindingViewHolder;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.FontColor;
import cn.melvorio.agency.model.FontSize;
import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.RichData;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.BaiduTokenHelper;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.a.a.f;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.i;
import com.onegravity.rteditor.j;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * @描述 课程/机构/活动 介绍界面
 */
public class CourseInfoEditeActivity extends BaseActivity implements ValueMapCallback, i {
    /**
     * 课程介绍
     */
    public static final int INTRO_COURSE = 1;
    /**
     * 机构介绍
     */
    public static final int INTRO_AGENCY = 2;
    /**
     * 活动介绍
     */
    public static final int INTRO_ACTIVE = 3;
    /**
     * 图片选择请求码
     */
    private static final int REQUEST_IMAGE = 0x87;
    /**
     * Set once in initView from the binding passed in; every later method reaches views through
     * it, so none of them may run before initView.
     */
    private ActivityCourseEditeBinding binding;
    /**
     * 当前编辑的富文本数据集合
     */
    private List<RichData> richDataList;
    /**
     * 适配器
     */
    private BaseRecyclerAdapter<RichData> richAdapter;
    private RichData pendingData;
    /**
     * 介绍类型
     */
    private int introType;
    /**
     * 颜色选择集合
     */
    private List<FontColor> fontColors;
    /**
     * 字体选择集合
     */
    private List<FontSize> fontSizes;
    /**
     * 颜色适配器
     */
    private BaseRecyclerAdapter<FontColor> colorAdapter;
    /**
     * 尺码适配器
     */
    private BaseRecyclerAdapter<FontSize> sizeAdapter;
    /**
     * 富文本
     */
    private RTManager richEditor;
    /**
     * Container handed in through a(ViewGroup); c() falls back to binding.llToolbar while this is
     * still null.
     */
    private ViewGroup toolbarContainer;
    /**
     * Running id for new RichData rows. loadIntroductions leaves it at n + 1 after n loaded rows,
     * and onActivityResult increments it before each new row it creates.
     */
    private int nextItemId = 1;
    /**
     * Stored by a(j) and cleared by a(). The style buttons and the size and color lists only
     * forward changes while it is non-null.
     */
    private j editorListener;
    /**
     * Size of the row highlighted in the size list. It is set by a click there or converted back
     * from the editor in a(int).
     */
    private int selectedFontSize;
    /**
     * Color marked in the color list, with 0 meaning no mark. Palette colors are built with a full
     * alpha byte, so none of them is ever 0.
     */
    private int selectedFontColor;
    /**
     * Maps each upload key to a local image path. The compression thread replaces each value with
     * the compressed file's path, and both upload callbacks delete those files and empty the map.
     */
    private HashMap<String, String> imagePathsByKey = new HashMap<>();
    /**
     * Registered with richEditor in initData but never placed in the layout; the delete handler
     * uses it only to read and write row texts.
     */
    private RTEditText convertEditText;//该控件用于合并span
    /**
     * Set when a row's editor is touched, or when a bound row already has focus; the panel switch
     * listener gives focus back to it.
     */
    private RTEditText focusedEditText;//当前获取焦点的编辑框
    /**
     * Set to the editor bound at the last list position; a tap on an idle list focuses it and
     * opens the keyboard.
     */
    private RTEditText lastEditText;//记录最后一个edittext,方便获取焦点用

    /**
     * Message 109 is sent by the compression thread once every local image has been processed. It
     * uploads the map of keys to compressed paths, with this activity as the ValueMapCallback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 109:
                OssUploadHelper.uploadFileMap(this, imagePathsByKey, this);
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Clears the inherited autohidekeyborad flag and sets the status bar flag before handing over
     * the layout id.
     */
    @Override
    public int getLayoutId() {
        autohidekeyborad = false;
        setTranslucentStatusBar();
        return R.layout.activity_course_edite;
    }

    /**
     * The translucent status flag exists only from API 19, so older devices are left unchanged.
     */
    @TargetApi(19)
    private void setTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reads the intro type, sets the title, and wires the keyboard and panels. It also builds
     * convertEditText, which initData registers with richEditor, so this must run first.
     */
    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        this.binding = (ActivityCourseEditeBinding) viewDataBinding;
        this.binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        this.binding.titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_colorprimary_c_sel));
        this.binding.titleBar.tvRight.setText(getString(R.string.make_sure));
        this.binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // With a missing extra the type is 0, which matches none of the branches below, so the
        // title stays as the layout sets it.
        introType = getIntent().getIntExtra("intent_string_one", 0);
        // Sets picker options for this screen; onDestroy resets them with (0, 0).
        ImagePickerHelper.openPickerWithOptions(720, 2048);
        if (introType == INTRO_COURSE) {
            this.binding.titleBar.tvTitle.setText(getResources().getString(R.string.couser_introduce));
        } else if (introType == INTRO_ACTIVE) {
            this.binding.titleBar.tvTitle.setText(getResources().getString(R.string.active_introduce));
        } else if (introType == INTRO_AGENCY) {
            this.binding.titleBar.tvTitle.setText(getResources().getString(R.string.agency_introduce));
            /**机构介绍: 用户类型不为1时隐藏保存按钮*/
            if (Constant.baseInfo != null && Constant.baseInfo.getType() != 1) {
                this.binding.titleBar.tvRight.setVisibility(View.INVISIBLE);
            }
        }
        KeyboardUtil.attach(this, binding.panel, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
            }
        });
        // binding.etFocus is the view handed to the panel helper. The size and color panels are
        // linked to their trigger icons ivSize and ivColor.
        KPSwitchConflictUtil.attach(binding.panel, binding.etFocus, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean isbol) {
                // When the callback reports false, both the panel and the keyboard are hidden, and
                // the row the user was editing gets focus again.
                if (!isbol) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panel);
                    if (focusedEditText != null) {
                        focusedEditText.requestFocus();
                    }
                }
            }
        }, new KPSwitchConflictUtil.SubPanelAndTrigger(binding.textSizePanel.getRoot(), binding.ivSize)
                , new KPSwitchConflictUtil.SubPanelAndTrigger(binding.colorPanel.getRoot(), binding.ivColor));
        initFontAdapters();
        convertEditText = new RTEditText(this);
        convertEditText.setId(R.id.convert_rteditext);
    }

    /**
     * @描述 初始化字体和颜色适配器
     */
    private void initFontAdapters() {
        // Colors are shown six to a row, and sizes as a single column.
        binding.colorPanel.recycler.setLayoutManager(new GridLayoutManager(this, 6));
        binding.textSizePanel.recycler.setLayoutManager(new LinearLayoutManager(this));
        //  initialise the font sizes and colors displayed in the font menus
        int[] fontsizes = getResources().getIntArray(R.array.font_size_arrays);
        if (fontSizes == null) {
            fontSizes = new ArrayList<>();
        }
        // Both lists are cleared before they are refilled, so calling this again does not
        // duplicate entries.
        fontSizes.clear();
        //初始化字体大小
        for (int i = 0; i < fontsizes.length; i++) {
            FontSize fontSize = new FontSize();
            // The label shows the raw value, so 18 becomes "18px Abc" and is rendered at 18sp.
            fontSize.setText(fontsizes[i] + "px Abc");
            fontSize.setSize(fontsizes[i]);
            fontSizes.add(fontSize);
        }
        if (fontColors == null) {
            fontColors = new ArrayList<>();
        }
        fontColors.clear();
        String[] colors = getResources().getStringArray(R.array.fontcolors_values);
        for (int i = 0; i < colors.length; i++) {
            FontColor color = new FontColor();
            // Each string is parsed as hex and forced to full alpha. For example, "ff0000" becomes
            // 0xffff0000.
            color.setColor(0xff000000 | Integer.parseInt(colors[i], 16));
            fontColors.add(color);
        }
        //初始化字体大小适配器
        sizeAdapter = new BaseRecyclerAdapter<FontSize>(fontSizes, R.layout.sub_size_item) {
            @Override
            public void bindData(ViewDataBinding binding, final FontSize item, final int position) {
                SubSizeItemBinding itemBinding = (SubSizeItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Rows are matched by size value, so every entry with the same size as
                // selectedFontSize shows as selected.
                if (selectedFontSize == item.getSize()) {
                    itemBinding.tvText.setSelected(true);
                } else {
                    itemBinding.tvText.setSelected(false);
                }
                itemBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getSize());
                itemBinding.tvText.setText(item.getText());
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedFontSize = item.getSize();
                        // The whole list is rebound so that the previously highlighted row loses
                        // its selection.
                        notifyDataSetChanged();
                        if (editorListener != null) {
                            // The size goes to the editor only after conversion through b_2.a.
                            // a(int) applies b_2.b to values coming back from the editor.
                            editorListener.a(com.onegravity.rteditor.c.j.g, Integer.valueOf(com.onegravity.rteditor.e.b_2.a(item.getSize())));
                        }
                    }
                });
            }
        };
        //初始化颜色适配器
        colorAdapter = new BaseRecyclerAdapter<FontColor>(fontColors, R.layout.sub_color_item) {
            @Override
            public void bindData(ViewDataBinding binding, final FontColor item, final int position) {
                SubColorItemBinding itemBinding = (SubColorItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.ivColor.setBackgroundColor(item.getColor());
                // A mark is shown only when a color has actually been chosen; 0, set after a row
                // touch or an image pick, clears every mark.
                if (selectedFontColor != 0 && selectedFontColor == item.getColor()) {
                    itemBinding.ivSelected.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.ivSelected.setVisibility(View.INVISIBLE);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedFontColor = item.getColor();
                        notifyDataSetChanged();
                        if (editorListener != null) {
                            // Unlike the size, the color goes to the editor unconverted, as the
                            // same int the palette holds.
                            editorListener.a(com.onegravity.rteditor.c.j.h, Integer.valueOf(item.getColor()));
                        }
                    }
                });
            }
        };
        binding.textSizePanel.recycler.setAdapter(sizeAdapter);
        binding.colorPanel.recycler.setAdapter(colorAdapter);
    }

    /**
     * The title confirm button and the image, bold, underline and italic icons all go to onClick.
     * The list gets a tap handler and a scroll listener that keeps scrollState current.
     */
    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.ivImage.setOnClickListener(this);
        binding.ivBold.setOnClickListener(this);
        binding.ivUnderline.setOnClickListener(this);
        binding.ivItalic.setOnClickListener(this);
        binding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press while the list is idle moves focus, so a touch that ends a fling
                // does not jump to the last row.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtils.logWarn("onTouch", event.getAction() + "");
                    if (lastEditText != null) {
                        lastEditText.requestFocus();
                        KeyboardUtil.showKeyboard(lastEditText);
                    }
                }
                // Returning false leaves the touch to the RecyclerView, so scrolling and row taps
                // still work.
                return false;
            }
        });
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
        });
    }

    /**
     * Builds the rich text manager, loads the existing rows and attaches the row adapter.
     * richDataList must end with a row without an image so there is always a trailing text row to
     * type in.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        com.onegravity.rteditor.api.RTApi _configuration = new com.onegravity.rteditor.api.RTApi(this,
                new RTProxyImpl(this), new com.onegravity.rteditor.api.RTMediaFactoryImpl(this, true));
        // create rich text manager
        richEditor = new RTManager(_configuration, savedInstanceState);
        // register RTEditText
        richEditor.registerEditor(convertEditText, true);
        // Hooks the toolbar view to richEditor with this activity as the i callback, which later
        // delivers editorListener through a(j).
        richEditor.a(binding.llToolbar, this);
        richEditor.a(RTManager.a_2.SHOW);
        if (richDataList == null) {
            richDataList = new ArrayList<>();
        }
        loadIntroductions();
        if (richDataList.size() > 0) {
            // If the last loaded row carries an image, an empty text row is appended after it. A
            // list that loaded empty still gets one empty row.
            if (!TextUtils.isEmpty(richDataList.get(richDataList.size() - 1).getImagepath())) {
                richDataList.add(new RichData(nextItemId));
            }
        } else {
            richDataList.add(new RichData(nextItemId));
        }
        richAdapter = new BaseRecyclerAdapter<RichData>(richDataList, R.layout.edit_course_item) {
            @Override
            public void bindData(ViewDataBinding binding, final RichData richData, final int position) {
                final EditCourseItemBinding item = (EditCourseItemBinding) binding;
                item.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A row without an image keeps height 0 and its frame gone, so only the text
                // editor is visible.
                int imageHeight = 0;
                if (!TextUtils.isEmpty(richData.getImagepath())) {
                    item.imageFrame.setVisibility(View.VISIBLE);
                    if (richData.getImageWith() > 0 && richData.getImageHeight() > 0) {
                        // Scales the image to the row width while keeping its aspect ratio. With
                        // screenWidth 1080 and density 3 the width is 1080 - 48 = 1032, and an
                        // 800x600 image gets 600 * 1032 / 800 = 774.
                        imageHeight = richData.getImageHeight() * (ScreenUtils.screenWidth - (int) (16 * ScreenUtils.density)) / richData.getImageWith();
                    } else {
                        // Without stored dimensions the image takes two thirds of the row width.
                        // For example, a usable width of 1032 gives 688.
                        imageHeight = (ScreenUtils.screenWidth - (int) (16 * ScreenUtils.density)) * 2 / 3;
                    }
                } else {
                    item.imageFrame.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.imageView.getLayoutParams();
                params.height = imageHeight;
                item.imageView.setLayoutParams(params);
                // A watcher from an earlier bind of this recycled view is kept in the tag. After
                // h() and clearing the tag, the new watcher for this richData is installed and
                // tagged, so the next bind can find it.
                if (item.editText.getTag() != null && item.editText.getTag() instanceof RTEditText.a_2) {
                    item.editText.h();
                    item.editText.setTag(null);
                }
                RTEditText.a_2 watcher = new RTEditText.a_2() {
                    @Override
                    public void a(Editable s) {
                        // Non-empty text is read back from the editor through a and stored on the
                        // row; an empty editor stores "" rather than the converted form.
                        if (!TextUtils.isEmpty(s.toString())) {
                            richData.setText(item.editText.a(com.onegravity.rteditor.a.a.b_2.c));
                        } else {
                            richData.setText("");
                        }
                    }
                };
                item.editText.setMyWatcher(watcher);
                item.editText.setTag(watcher);
                if (item.editText.hasFocus()) {
                    focusedEditText = item.editText;
                }
                item.editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        focusedEditText = item.editText;
                        // Touching a row clears the color mark, because the palette no longer
                        // reflects the new cursor position.
                        selectedFontColor = 0;
                        colorAdapter.notifyDataSetChanged();
                        return false;
                    }
                });
                // Each bind of the final position refreshes lastEditText, so a newly appended
                // trailing row becomes the tap target.
                if (position == richDataList.size() - 1) {
                    lastEditText = item.editText;
                }
                if (!TextUtils.isEmpty(richData.getImagepath())) {
                    ImageLoader2.displayImageWithThumbnail(CourseInfoEditeActivity.this, richData.getImagepath(), item.imageView);
                } else {
                    item.imageView.setImageResource(R.drawable.divider_grid_drable);
                }
                if (richData.isShowMenu()) {
                    item.deleteView.setVisibility(View.VISIBLE);
                } else {
                    item.deleteView.setVisibility(View.INVISIBLE);
                }
                // A tap on the image toggles the row's delete button, and the state is kept on
                // richData so it survives rebinding.
                item.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (richData.isShowMenu()) {
                            richData.setShowMenu(false);
                            item.deleteView.setVisibility(View.INVISIBLE);
                        } else {
                            richData.setShowMenu(true);
                            item.deleteView.setVisibility(View.VISIBLE);
                        }
                    }
                });
                item.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a text-only row above, this row's text is appended to it and the
                        // row is removed. If the row above has an image, only this row's image is
                        // dropped. Row 0 instead merges into the next row, and a lone row is left
                        // as it is.
                        if (position - 1 >= 0) {
                            RichData preData = getItems().get(position - 1);
                            if (TextUtils.isEmpty(preData.getImagepath())) {
                                // Each text is loaded into convertEditText and read back through
                                // b. The two c() results are joined in display order, loaded again
                                // and read back with a, giving the same form the watcher stores.
                                convertEditText.setRichTextEditing(true, preData.getText());
                                f preSpan = convertEditText.b(com.onegravity.rteditor.a.a.b_2.c);
                                convertEditText.setRichTextEditing(true, richData.getText());
                                f curSpan = convertEditText.b(com.onegravity.rteditor.a.a.b_2.c);
                                StringBuilder joinedText = new StringBuilder();
                                joinedText.append(preSpan.c()).append(curSpan.c());
                                convertEditText.setRichTextEditing(true, joinedText.toString());
                                preData.setText(convertEditText.a(com.onegravity.rteditor.a.a.b_2.c));
                                getItems().remove(richData);
                            } else {
                                richData.setImagepath("");
                                richData.setShowMenu(false);
                            }
                        } else if (position + 1 <= getItemCount() - 1) {
                            RichData afterData = getItems().get(position + 1);
                            convertEditText.setRichTextEditing(true, afterData.getText());
                            f afterSpan = convertEditText.b(com.onegravity.rteditor.a.a.b_2.c);
                            convertEditText.setRichTextEditing(true, richData.getText());
                            f curSpan = convertEditText.b(com.onegravity.rteditor.a.a.b_2.c);
                            StringBuilder joinedText = new StringBuilder();
                            joinedText.append(curSpan.c()).append(afterSpan.c());
                            convertEditText.setRichTextEditing(true, joinedText.toString());
                            afterData.setText(convertEditText.a(com.onegravity.rteditor.a.a.b_2.c));
                            getItems().remove(richData);
                        }
                        notifyDataSetChanged();
                        // Focus moves to etFocus before the list rebinds, away from the removed or
                        // changed row.
                        CourseInfoEditeActivity.this.binding.etFocus.requestFocus();
                    }
                });
            }

            @Override
            public void onViewAttachedToWindow(BindingViewHolder holder) {
                onHolderAttached(holder);
            }

            @Override
            public void onViewDetachedFromWindow(BindingViewHolder holder) {
                onHolderDetached(holder);
            }

            // The editor id is set to the adapter position so attached rows have distinct ids. The
            // editor is registered, and its text is reloaded from the RichData, with the cursor
            // placed at the end.
            public void onHolderAttached(BindingViewHolder holder) {
                EditCourseItemBinding item = (EditCourseItemBinding) holder.binding;
                item.editText.setId(holder.getAdapterPosition());
                richEditor.registerEditor(item.editText, true);//所有的control都纳入到 richEditor中管理
                RichData curData = richDataList.get(holder.getAdapterPosition());
                if (!TextUtils.isEmpty(curData.getText())) {
                    item.editText.setRichTextEditing(true, curData.getText());
                    item.editText.setSelection(item.editText.getText().length());
                } else {
                    item.editText.setText("");
                }
            }

            // Unregistering on detach limits richEditor to the rows currently on screen.
            public void onHolderDetached(BindingViewHolder holder) {
                EditCourseItemBinding item = (EditCourseItemBinding) holder.binding;
                richEditor.unregisterEditor(item.editText);
            }
        };
        binding.recycler.setAdapter(richAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the rich text manager store its own state next to the activity's; initData passes
        // the saved bundle back into the RTManager constructor.
        richEditor.onSaveInstanceState(outState);
    }

    /**
     * Last state reported by the list's scroll listener; the list touch handler reads it.
     */
    private int scrollState;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_bold:
                if (editorListener != null) {
                    // The button's selection is flipped first, and its new value is what goes to
                    // the editor, so the icon and the style change stay in step.
                    binding.ivBold.setSelected(!binding.ivBold.isSelected());
                    editorListener.a(com.onegravity.rteditor.c.j.a, binding.ivBold.isSelected());
                }
                break;
            case R.id.iv_italic:
                if (editorListener != null) {
                    binding.ivItalic.setSelected(!binding.ivItalic.isSelected());
                    editorListener.a(com.onegravity.rteditor.c.j.b, binding.ivItalic.isSelected());
                }
                break;
            case R.id.iv_underline:
                if (editorListener != null) {
                    binding.ivUnderline.setSelected(!binding.ivUnderline.isSelected());
                    editorListener.a(com.onegravity.rteditor.c.j.c, binding.ivUnderline.isSelected());
                }
                break;
            case R.id.iv_image:
                // Opens the image grid with REQUEST_IMAGE; the picked items come back in
                // onActivityResult.
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.tv_right:
                // The first row with neither image nor text is removed. The texts of all remaining
                // rows are then joined in order and sent to the helper for checking.
                if (!removeBlankItems()) {
                    showToast("图文信息至少填写一项");
                    return;
                }
                StringBuilder joinedText = new StringBuilder();
                for (RichData richData : richDataList) {
                    joinedText.append(richData.getText());
                }
                BaiduTokenHelper.fetchAccessToken(this, joinedText.toString(), new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        showMyDialog("审核信息中...", true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissMyDialog();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The reply body must hold a "result" object with an integer "spam". A
                        // missing value fails the save, any non-zero value rejects the text, and
                        // only 0 lets the save continue.
                        com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response.body().toString()).getJSONObject("result");
                        Integer spam = result == null ? null : result.getInteger("spam");
                        if (spam == null) {
                            showToast(getString(R.string.save_failed));
                            return;
                        }
                        if (spam.intValue() != 0) {
                            showToast("你输入的描述信息含有敏感词汇请修改后保存");
                            return;
                        }
                        for (int i = 0; i < richDataList.size(); i++) {//准备图片上传
                            RichData richData = richDataList.get(i);
                            // Only paths that do not start with "http" count as local files that
                            // need uploading; remote paths are kept as they are.
                            if (!TextUtils.isEmpty(richData.getImagepath()) && !richData.getImagepath().startsWith("http") && !richData.getImagepath().startsWith("https")) {
                                StringBuilder builder = new StringBuilder();

                                // The key joins a random UUID, the current milliseconds and the
                                // original extension, for example "<uuid>1700000000000.jpg". The
                                // row keeps the key so the uploaded path can be matched later.
                                builder.append(UUID.randomUUID().toString())
                                        .append(System.currentTimeMillis())
                                        .append(StringUtils.getExtensionWithDot(richData.getImagepath()));

                                imagePathsByKey.put(builder.toString(), richData.getImagepath());
                                richData.setKey(builder.toString());
                            }
                        }
                        // If every image is already remote, or there are no images, the upload
                        // step is skipped and the list is returned at once.
                        if (imagePathsByKey.size() > 0) {
                            showProgressDialog(false);
                            new Thread() {
                                @Override
                                public void run() {
                                    // Compression runs off the UI thread. Each existing file is
                                    // compressed and the map value replaced by the compressed
                                    // path; a missing file keeps its original path.
                                    for (Map.Entry<String, String> item : imagePathsByKey.entrySet()) {
                                        File imageFile = new File(item.getValue());
                                        if (imageFile.exists()) {
                                            File file = com.compressor.image.ImageCompressor.get(getApplicationContext()).compress(imageFile);
                                            imagePathsByKey.put(item.getKey(), file.getAbsolutePath());
                                        }
                                    }
                                    mhandler.sendEmptyMessage(109);
                                }
                            }.start();
                        } else {
                            saveAndFinish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Progress values from the upload map are averaged into a single number. For example, 40 and
     * 80 for two keys give 60, and the dialog is updated on the UI thread.
     */
    @Override
    public void onLongMap(HashMap<String, Long> bytesLoadedByExpenseKey) {
        long totalProgress = 0;
        for (Map.Entry<String, Long> item : bytesLoadedByExpenseKey.entrySet()) {
            totalProgress += item.getValue();
        }
        final int progress = (int) (totalProgress / bytesLoadedByExpenseKey.size());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateProgress(progress);
            }
        });
    }

    @Override
    public void onStringMapReceived(final HashMap<String, String> imagePathsByName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                // The map values now point at the compressed files, so deleting them removes only
                // those copies before the map is emptied.
                for (Map.Entry<String, String> item : imagePathsByKey.entrySet()) {//清除临时压缩文件
                    File imageFile = new File(item.getValue());
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                }
                imagePathsByKey.clear();
                // Rows with a key get the path returned for that key; rows without a key keep
                // their remote or empty path.
                for (RichData richData : richDataList) {//更新上传成功后的url
                    if (!TextUtils.isEmpty(richData.getKey())) {
                        richData.setImagepath(imagePathsByName.get(richData.getKey()));
                    }
                }
                saveAndFinish();
            }
        });
    }

    /**
     * Cleans up exactly as on success, but leaves the rows' local paths in place and stays on
     * screen. A later save assigns fresh keys to those images and uploads them again.
     */
    @Override
    public void onStringMapUpdated(HashMap<String, String> imageUrlsByKey) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                for (Map.Entry<String, String> item : imagePathsByKey.entrySet()) {
                    File imageFile = new File(item.getValue());
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                }
                imagePathsByKey.clear();
                showToast(getString(R.string.save_failed));
            }
        });
    }

    /**
     * @描述 保存并退出
     */
    private void saveAndFinish() {

        // Every remaining row becomes one ImageIntroduce. fontToSpan reverses the spanToFont
        // conversion done in loadIntroductions, and the stored image size is carried along.
        ArrayList<ImageIntroduce> list = new ArrayList<>();
        for (RichData richData : richDataList) {
            ImageIntroduce imageIntroduce = new ImageIntroduce();
            imageIntroduce.setPic(richData.getImagepath());
            imageIntroduce.setContent(StringUtils.fontToSpan(richData.getText()));
            imageIntroduce.setHeight(richData.getImageHeight());
            imageIntroduce.setWidth(richData.getImageWith());
            list.add(imageIntroduce);
        }
        Intent intent = new Intent();
        intent.putExtra("intent_object", list);
        setResult(RESULT_OK, intent);
        // An empty list is still returned with RESULT_OK and the screen still closes; only the
        // success toast is skipped.
        if (list.size() > 0) {
            showToast(getString(R.string.save_success));//有效数据时候提示成功,否则不提示
        }
        finish();
    }

    /**
     * @描述 载入原有的介绍信息
     */
    private void loadIntroductions() {
        // Reads the list the caller passed under the same "intent_object" key that saveAndFinish
        // writes back. Rows get ids 1 to n in order.
        ArrayList<ImageIntroduce> introductions = (ArrayList<ImageIntroduce>) getIntent().getSerializableExtra("intent_object");
        RichData richData;
        for (ImageIntroduce introduce : introductions) {
            richData = new RichData();
            richData.setId(nextItemId);
            richData.setText(StringUtils.spanToFont(introduce.getContent()));
            richData.setImagepath(introduce.getPic());
            richData.setImageWith(introduce.getWidth());
            richData.setImageHeight(introduce.getHeight());
            richDataList.add(richData);
            nextItemId++;
        }
    }

    /**
     * @return 始终返回 true
     * @描述 保存的时候移除第一个图片和文字都为空的 item
     */
    private boolean removeBlankItems() {
        // The loop stops after the first removal, so the shifted indices are never revisited. For
        // example, [text, blank] becomes [text].
        for (int i = 0; i < richDataList.size(); i++) {
            RichData richData = richDataList.get(i);
            if (TextUtils.isEmpty(richData.getImagepath()) && TextUtils.isEmpty(richData.getText())) {
                richDataList.remove(i);
                break;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other request codes, and results that carry no data.
        if (data == null || requestCode != REQUEST_IMAGE)
            return;
        ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images.size() > 0) {
            // The first picked image fills the last row if it has no image, and each further image
            // becomes a new row. A new empty row is then appended. Starting from [textA] with two
            // picks, this gives [textA+img1, img2, empty]; oldSize 1 refreshes row 0 and inserts
            // rows 1 to 2.
            RichData lastData = richDataList.get(richDataList.size() - 1);
            int oldSize = richDataList.size();
            for (com.lzy.imagepicker.bean.ImageItem image : images) {
                RichData addData;
                if (TextUtils.isEmpty(lastData.getImagepath())) {
                    lastData.setImagepath(image.path);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the bounds are decoded, so no bitmap is allocated. If decoding fails,
                    // the sizes are -1, and the bind falls back to the two-thirds height.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(image.path, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    lastData.setImageHeight(height);
                    lastData.setImageWith(width);
                } else {
                    nextItemId++;
                    addData = new RichData(nextItemId);
                    addData.setImagepath(image.path);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(image.path, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    addData.setImageHeight(height);
                    addData.setImageWith(width);
                    richDataList.add(addData);
                }
            }
            nextItemId++;
            RichData richData = new RichData(nextItemId);
            richDataList.add(richData);
            richAdapter.notifyItemChanged(oldSize - 1);
            richAdapter.notifyItemRangeInserted(oldSize, richDataList.size() - oldSize);
            selectedFontColor = 0;
            colorAdapter.notifyDataSetChanged();
            // The 150 ms delay lets the inserted rows be laid out before the list scrolls to the
            // new trailing row.
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) binding.recycler.getLayoutManager()).scrollToPositionWithOffset(richDataList.size() - 1, 0);
                }
            }, 150);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing() tells the manager whether the activity is closing for good or only being
        // recreated.
        richEditor.onDestroy(isFinishing());
        // Resets the picker options that initView set to (720, 2048).
        ImagePickerHelper.openPickerWithOptions(0, 0);
    }

    /**
     * Stores the listener that the bold, italic and underline buttons and the size and color lists
     * use; until it arrives, those controls send nothing.
     */
    @Override
    public void a(j rteditorListener) {
        this.editorListener = rteditorListener;
    }

    @Override
    public void a() {
        this.editorListener = null;
    }

    /**
     * Returns the id of the toolbar layout in this screen, and c() returns the container, with
     * binding.llToolbar as the fallback.
     */
    @Override
    public int b() {
        return R.id.ll_toolbar;
    }

    @Override
    public void a(ViewGroup toolbarContainer) {
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public ViewGroup c() {
        return toolbarContainer == null ? binding.llToolbar : toolbarContainer;
    }

    /**
     * These three setters only mirror the state they receive onto the bold, italic and underline
     * buttons; they send nothing back to the editor.
     */
    @Override
    public void a(boolean isSelected) {
        if (binding.ivBold != null)
            binding.ivBold.setSelected(isSelected);
    }

    @Override
    public void b(boolean isSelected) {
        if (binding.ivItalic != null) {
            binding.ivItalic.setSelected(isSelected);
        }
    }

    @Override
    public void c(boolean isSelected) {
        if (binding.ivUnderline != null) {
            binding.ivUnderline.setSelected(isSelected);
        }
    }

    @Override
    public void d(boolean isSelected) {

    }

    @Override
    public void e(boolean isSelected) {

    }

    @Override
    public void f(boolean isSelected) {

    }

    @Override
    public void g(boolean isSelected) {

    }

    @Override
    public void h(boolean isSelected) {

    }

    @Override
    public void a(Layout.Alignment alignment) {
    }

    /**
     * The reported size is converted with b_2.b before it is compared with the list entries, so
     * the highlighted row matches the value space of FontSize.getSize().
     */
    @Override
    public void a(int fontSize) {
        LogUtils.logWarn("size", fontSize + "");
        selectedFontSize = com.onegravity.rteditor.e.b_2.b(fontSize);
        sizeAdapter.notifyDataSetChanged();
        LogUtils.logWarn("fontsize", selectedFontSize + "");
    }

    /**
     * The reported color is stored unchanged. A color that is not in the palette leaves every row
     * unmarked.
     */
    @Override
    public void b(int fontColor) {
        LogUtils.logWarn("setFontColor", fontColor + "");
        selectedFontColor = fontColor;
        colorAdapter.notifyDataSetChanged();
    }

    @Override
    public void c(int indentationLevel) {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void a(com.onegravity.rteditor.d.c_2 format) {

    }
}
