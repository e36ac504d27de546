/*
 * Runs a one-to-one chat screen on the NIM message SDK: it shows one conversation in a
 * RecyclerView, sends text, voice and image messages, and takes in new messages from the current
 * peer. initView reads the peer account from the intent and wires up the keyboard and panel
 * switching, the emoji panel, the media pager, a playback-complete broadcast receiver and the
 * incoming-message observer. initData then builds the list adapters and asks for the first page of
 * history. All paths share the one messages list behind the adapter: new messages go on the end
 * and older pages go on the front, and every notify call maps message index i to adapter position
 * i + 1. initMessageAdapters reads loadMoreView and contextRef, which initView assigns, so it
 * depends on initView having run first.
 */
package cn.melvorio.agency.ui.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import runtime.permission.Permissions;
import b.a.g;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.CoursePagerAdapter;
import cn.melvorio.agency.chat.ImageLeftProvider;
import cn.melvorio.agency.chat.ImageRightProvider;
import cn.melvorio.agency.chat.RightAudioMessageItem;
import cn.melvorio.agency.chat.TextLeftProvider;
import cn.melvorio.agency.chat.TextRightProvider;
import cn.melvorio.agency.chat.VoiceLeftProvider;
import cn.melvorio.agency.databinding.ActivityChatBinding;
import cn.melvorio.agency.customview.EmojiPanel;
import cn.melvorio.agency.customview.MessageLoadMore;
import cn.melvorio.agency.customview.ShowRecordView;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.fragment.image.ImagePickerFragment;
import cn.melvorio.agency.util.AudioPlayer;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.NimManager;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.chat.EmojiBean;
import cn.melvorio.agency.model.chat.EmojiData;
import cn.melvorio.agency.model.chat.EmojiDatas;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Takes recording results through onFinished and album selections through onSelectionChanged, so
 * the record view and the image picker fragment can put messages straight into this conversation.
 */
public class ChatActivity extends BaseActivity implements ShowRecordView.OnRecordFinishListener, ImagePickerFragment.SelectionListener {

    /**
     * Typed binding, cast and stored in initView; the listeners and callbacks below reach every
     * view through it.
     */
    private ActivityChatBinding binding;
    /**
     * Weak reference to this activity, handed to AudioPlayer and to the voice item providers
     * instead of the activity itself.
     */
    private WeakReference<Context> contextRef;
    //消息集合
    private List<IMMessage> messages;
    //消息加载回调adapter
    private com.h.a.a.c.b_2 recyclerAdapter;
    //消息进行处理adapter
    private com.h.a.a.b_2<IMMessage> messageAdapter;
    /**
     * 加载更多视图
     **/
    private MessageLoadMore loadMoreView;

    //是否正在从服务器往本地加载历史记录
    private boolean loadingHistory = false;

    //每页加载消息数量
    private int pageSize = 18;
    //是否有更多历史记录
    private boolean hasMoreHistory = false;
    //本次打开页面是否是首次加载
    private boolean firstLoad = true;


    //是否正在显示输入键盘
    private boolean keyboardShowing;
    //录音播放完成广播
    private PlayCompleteReceiver receiver;
    //接收人id
    private String userId;
    //接收人昵称
    private String userName;

    /**
     * Returns the chat layout id and, as a side step, turns on the translucent status bar first.
     */
    @Override
    public int getLayoutId() {
        setTranslucentStatusBar();
        return R.layout.activity_chat_layout;
    }

    /**
     * Adds the translucent-status window flag only on API 19 and above; on older devices the
     * window is left unchanged.
     */
    @TargetApi(19)
    private void setTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 消息监听回调
     **/
    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        // Receives each batch of incoming messages from the SDK. It logs every message but appends
        // only those whose sender account equals userId. Example: a batch from account A and from
        // userId appends only the second message.
        @Override
        public void onEvent(List<IMMessage> messages) {
            LogUtils.logWarn("observer", messages.size() + "");
            for (IMMessage message : messages) {
                LogUtils.logWarn("observerIMMessage", message.getFromAccount());
                // Only messages that carry an attachment have it logged as JSON; the null check
                // skips the rest.
                if (message.getAttachment() != null) {
                    LogUtils.logWarn("observerIMMessage", message.getAttachment().toJson(false));
                }

                if (message.getFromAccount().equals(userId)) {
                    appendMessage(message);
                }

            }
        }
    };

    /**
     * Message 1560 on the activity handler redraws the whole list; every message, 1560 included,
     * then goes on to the base class handler.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 1560:
                //刷新整个聊天内容列表
                recyclerAdapter.notifyDataSetChanged();
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        contextRef = new WeakReference<>(this);
        this.binding = (ActivityChatBinding) binding;
        //判断用户录音权限
        super.chekPermission(getResources().getString(R.string.audio_record_permisson), new BaseActivity.PermissionCallback() {
            // Left empty: granting the record-audio permission needs no action here, because the
            // voice button's touch handler tests g.a with the same permission on each touch.
            @Override
            public void havePermission() {
            }
        }, Permissions.RECORD_AUDIO);

        // The peer account and name come from the intent extras chat_userid and chat_username.
        userId = getIntent().getStringExtra("chat_userid");
        //对方的名称
        userName = getIntent().getStringExtra("chat_username");

        // With an empty account, setup stops here, and the list layout, send bar, panels, receiver
        // and observer are not wired.
        if (TextUtils.isEmpty(userId))
            return;

        //设置标题
        if (!TextUtils.isEmpty(userName)) {
            this.binding.titleBar.tvTitle.setText(userName);
        }

        // Created here because initMessageAdapters hands it to the recycler adapter; the position
        // offsets used throughout treat adapter position 0 as taken by it.
        loadMoreView = new MessageLoadMore(this);
        // Sets the title again with the same name, or with the result of emptyIfNull when userName
        // is null.
        this.binding.titleBar.tvTitle.setText(StringUtils.emptyIfNull(userName));

        this.binding.recyclerMsg.setLayoutManager(new LinearLayoutManager(this));

        // Judge the keyboard state for input action.
        KeyboardUtil.attach(this, this.binding.panelLayout,
                new KeyboardUtil.OnKeyboardShowingListener() {
                    @Override
                    public void onKeyboardShowing(boolean isShowing) {
                        LogUtils.logVerbose("tag", String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
                        // Kept so the message list's touch handler knows whether the keyboard is
                        // up.
                        keyboardShowing = isShowing;

                        if (isShowing) {
                            // When the keyboard shows, the list scrolls to position
                            // messages.size(), which holds the last message, after a 100 ms delay
                            // instead of inside the callback.
                            mhandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((LinearLayoutManager) ChatActivity.this.binding.recyclerMsg.getLayoutManager()).scrollToPositionWithOffset(messages.size(), 0);
                                }
                            }, 100);
                        }

                    }
                }
        );


        // Handle switching between the keyboard and the panels.
        KPSwitchConflictUtil.attach(
                this.binding.panelLayout, this.binding.sendBar.etInput, new KPSwitchConflictUtil.SwitchClickListener() {
                    // Fired when one of the two triggers registered below is tapped: ivEmoji is
                    // paired with emojiPanel and ivMore with chatPanel. In either case the list
                    // scrolls to the last message after 100 ms.
                    @Override
                    public void onClickSwitch(boolean isKeyboardShowing) {

                        mhandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((LinearLayoutManager) ChatActivity.this.binding.recyclerMsg.getLayoutManager()).scrollToPositionWithOffset(messages.size(), 0);
                            }
                        }, 100);

                        // When the flag is true, the text box loses focus. If a panel is up while
                        // the text box is hidden (voice mode), the text box comes back, the voice
                        // button hides and the emoji icon is reset.
                        if (isKeyboardShowing) {
                            ChatActivity.this.binding.sendBar.etInput.clearFocus();
                            //判断当前是否是在输入表情
                            if ((ChatActivity.this.binding.emojiPanel.getVisibility() == View.VISIBLE ||
                                    ChatActivity.this.binding.chatPanel.getRoot().getVisibility() == View.VISIBLE) && ChatActivity.this.binding.sendBar.etInput.getVisibility() == View.GONE) {

                                ChatActivity.this.binding.sendBar.etInput.setVisibility(View.VISIBLE);
                                ChatActivity.this.binding.sendBar.btnVoice.setVisibility(View.GONE);
                                ChatActivity.this.binding.sendBar.ivEmoji.setImageResource(R.drawable.iv_emoji_icon);

                                //判断输入框中是否有字符，重新切换图标
                                if (!TextUtils.isEmpty(ChatActivity.this.binding.sendBar.etInput.getText())) {
                                    // With text already typed, the send button fades in and the
                                    // more button fades out, the same swap that
                                    // updateSendButton(true) makes.
                                    ChatActivity.this.binding.sendBar.btnSend.setVisibility(View.VISIBLE);
                                    ChatActivity.this.binding.sendBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
                                    ChatActivity.this.binding.sendBar.ivMore.setVisibility(View.INVISIBLE);
                                    ChatActivity.this.binding.sendBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
                                }


                            }

                        } else {
                            // Otherwise the text box takes focus for typing.
                            ChatActivity.this.binding.sendBar.etInput.requestFocus();
                        }
                    }
                }, new KPSwitchConflictUtil.SubPanelAndTrigger(this.binding.emojiPanel, this.binding.sendBar.ivEmoji),
                new KPSwitchConflictUtil.SubPanelAndTrigger(this.binding.chatPanel.getRoot(), this.binding.sendBar.ivMore));

        //设置emoji表情
        List<EmojiBean> strList = Arrays.asList(EmojiDatas.sEmojiArray);
        // One emoji page set built from EmojiDatas.sEmojiArray, laid out with setRow(3) and
        // setSpancpunt(7), with the delete entry and the page indicator turned on; the panel
        // receives it as a one-element list.
        EmojiData emojiData = new EmojiData();
        emojiData.setList(strList);
        emojiData.setRow(3);
        emojiData.setSpancpunt(7);
        emojiData.setShowDel(true);
        emojiData.setShowIndicator(true);
        emojiData.setTitleicon(R.drawable.icon_emoji);

        List<EmojiData> emojiDatas = new ArrayList<>();
        emojiDatas.add(emojiData);

        this.binding.emojiPanel.setDatas(emojiDatas);

        //设置下面的pager，并且设置数据
        CoursePagerAdapter photoAdapter = new CoursePagerAdapter(getSupportFragmentManager(), this);
        // The more panel's ViewPager uses CoursePagerAdapter; its item 0 is checked later for an
        // ImagePickerFragment to refresh after images are sent.
        this.binding.chatPanel.viewPager.setAdapter(photoAdapter);

        //注册音频播放完成事件
        receiver = new PlayCompleteReceiver();
        // Listens for the audio_message_play_ok broadcast at priority 1000. onDestroy unregisters
        // the receiver, so the register and unregister calls must stay paired.
        IntentFilter intentFilter = new IntentFilter("audio_message_play_ok");
        intentFilter.setPriority(1000);
        registerReceiver(receiver, intentFilter);

        //接收消息的监听
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    /**
     * Wires the input controls. Touches on the list close the panels, the voice button feeds the
     * record view, the switch toggles voice and text, the text watcher swaps the send and more
     * buttons, and the send button and emoji panel act on the text box.
     */
    @Override
    public void initListener() {
        //消息列表的触摸事件
        this.binding.recyclerMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list while a panel or the keyboard is up hides both, restores the
                // emoji and voice-switch icons and drops input focus. Returning false lets the
                // RecyclerView still scroll with the same touch.
                if (binding.panelLayout.getVisibility() == View.VISIBLE || keyboardShowing) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelLayout);
                    resetInputIcons();
                    binding.sendBar.etInput.clearFocus();
                }
                return false;
            }
        });
        //语音
        this.binding.sendBar.btnVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Recording goes on only when g.a returns true for RECORD_AUDIO. Playback that is
                // running with a play tag is stopped first. The touch then goes to showRecord with
                // this activity as the finish listener, which later receives onFinished.
                if (g.a(ChatActivity.this, Permissions.RECORD_AUDIO)) {

                    if (AudioPlayer.getInstance(contextRef).getPlayTag() != null && AudioPlayer.getInstance(contextRef).isPlaying()) {
                        AudioPlayer.getInstance(contextRef).stop();
                    }

                    ChatActivity.this.binding.showRecord.handleTouch(v, event, ChatActivity.this);
                }

                return false;
            }
        });
        //切换语音文字发送
        this.binding.sendBar.ivVoiceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toggleVoiceInput();

            }
        });

        //输入框监听
        this.binding.sendBar.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the send button; clearing the box brings back the more
                // button.
                if (s.length() > 0) {
                    updateSendButton(true);
                } else {
                    updateSendButton(false);
                }
            }
        });
        //发送文字
        this.binding.sendBar.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //文本消息加入会话中
                IMMessage message = NimManager.getInstance().sendTextMessage(binding.sendBar.etInput.getText().toString(), userId, SessionTypeEnum.P2P);
                // The box is cleared only after sendTextMessage has read its text. Clearing fires
                // afterTextChanged with length 0, which switches back to the more button.
                binding.sendBar.etInput.setText("");
                // The returned message is shown locally through appendMessage, because the
                // observer appends only messages whose sender is userId.
                appendMessage(message);
            }
        });
        //选择表情
        this.binding.emojiPanel.setItemClick(new EmojiPanel.OnItemClickListener() {
            @Override
            public void onEmojiSelected(EmojiBean emojiBean) {
                if (emojiBean != null) {
                    // The panel's delete entry is recognised by the key
                    // em_delete_delete_expression, ignoring case. It is replayed as a DEL key
                    // press on the text box, removing the character before the cursor as a
                    // keyboard would.
                    if (emojiBean.emoji.equalsIgnoreCase("em_delete_delete_expression")) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        binding.sendBar.etInput.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    } else {
                        String key = emojiBean.emoji;

                        if (!TextUtils.isEmpty(key)) {
                            // Any other non-empty key is passed to com.sj.emoji.b_2.a, and the
                            // returned value is inserted at the current selection start, not
                            // appended at the end.
                            binding.sendBar.etInput.getText().insert(binding.sendBar.etInput.getSelectionStart(),
                                    com.sj.emoji.b_2.a(ChatActivity.this,
                                            new SpannableStringBuilder(key),
                                            com.sj.emoji.b_2.a(binding.sendBar.etInput),
                                            "emoji_0x",
                                            null));
                        }
                    }

                }
            }
        });


    }

    /**
     * 切换语音文字发送
     */
    private void toggleVoiceInput() {
        // The voice button's visibility sets the direction. Going to text shows and focuses the
        // box, swaps in the send button if text remains and opens the keyboard. Going to voice
        // hides the box, swaps send back to more if send was shown, and closes the panel and
        // keyboard. The switch icon becomes chatting_voice_btn_icon in text mode and
        // iv_keyboard_icon in voice mode.
        if (this.binding.sendBar.btnVoice.getVisibility() == View.VISIBLE) {

            this.binding.sendBar.btnVoice.setVisibility(View.GONE);
            this.binding.sendBar.etInput.setVisibility(View.VISIBLE);
            this.binding.sendBar.etInput.requestFocus();
            if (!TextUtils.isEmpty(this.binding.sendBar.etInput.getText())) {
                //有文字，显示文本发送按钮.
                this.binding.sendBar.btnSend.setVisibility(View.VISIBLE);
                this.binding.sendBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
                this.binding.sendBar.ivMore.setVisibility(View.INVISIBLE);
                this.binding.sendBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
            }
            KPSwitchConflictUtil.showKeyboard(this.binding.panelLayout, this.binding.sendBar.etInput);
            this.binding.sendBar.ivVoiceSwitch.setImageResource(R.drawable.chatting_voice_btn_icon);

        } else {
            this.binding.sendBar.etInput.clearFocus();
            this.binding.sendBar.btnVoice.setVisibility(View.VISIBLE);
            this.binding.sendBar.etInput.setVisibility(View.GONE);

            if (this.binding.sendBar.btnSend.getVisibility() == View.VISIBLE) {
                this.binding.sendBar.btnSend.setVisibility(View.INVISIBLE);
                this.binding.sendBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
                this.binding.sendBar.ivMore.setVisibility(View.VISIBLE);
                this.binding.sendBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
            }

            KPSwitchConflictUtil.hidePanelAndKeyboard(this.binding.panelLayout);

            this.binding.sendBar.ivVoiceSwitch.setImageResource(R.drawable.iv_keyboard_icon);

        }
    }

    /**
     * 更新视图
     *
     * @param hasText 是否有文本
     */
    private void updateSendButton(boolean hasText) {
        // With text, the swap and its animations run only when the send button is not yet visible,
        // so further keystrokes do not restart the fade. Without text, the more button is restored
        // whatever the current state.
        if (hasText) {
            //有文字，显示文本发送按钮.
            if (this.binding.sendBar.btnSend.getVisibility() != View.VISIBLE) {
                this.binding.sendBar.btnSend.setVisibility(View.VISIBLE);
                this.binding.sendBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
                this.binding.sendBar.ivMore.setVisibility(View.INVISIBLE);
                this.binding.sendBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
            }
        } else {
            //无文字，显示+号按钮.
            this.binding.sendBar.btnSend.setVisibility(View.INVISIBLE);
            this.binding.sendBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
            this.binding.sendBar.ivMore.setVisibility(View.VISIBLE);
            this.binding.sendBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
        }
    }

    /**
     * 初始化会话
     */
    private void initMessageAdapters() {

        // messages is created once and kept. The adapter wraps this same list, so every later add
        // or remove on it must be followed by a matching notify call on recyclerAdapter.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        //实例化一个手动消息加载监听回调器
        messageAdapter = new com.h.a.a.b_2<>(this, messages);
        // Six providers are registered: text, voice and image, each in a left and a right form.
        // The two voice providers get the weak context and the activity handler instead of the
        // activity.
        messageAdapter.a(new TextLeftProvider(messageAdapter, this));
        messageAdapter.a(new TextRightProvider(messageAdapter, this));
        messageAdapter.a(new VoiceLeftProvider(messageAdapter, contextRef, ChatActivity.this.mhandler));
        messageAdapter.a(new RightAudioMessageItem(messageAdapter, contextRef, ChatActivity.this.mhandler));
        messageAdapter.a(new ImageLeftProvider(messageAdapter, this));
        messageAdapter.a(new ImageRightProvider(messageAdapter, this));
        // The wrapping adapter takes the message adapter, and then loadMoreView is added to it.
        // From here on, message index i sits at adapter position i + 1.
        recyclerAdapter = new com.h.a.a.c.b_2<>(messageAdapter);
        //加载更多视图
        recyclerAdapter.a(loadMoreView);
        binding.recyclerMsg.setAdapter(recyclerAdapter);

        binding.recyclerMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A history load is scheduled only when scrolling stops, position 0 (the load-more
                // view) is the first visible item and no load is running. hasMoreHistory stays
                // false until a page of pageSize results arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((LinearLayoutManager) binding.recyclerMsg.getLayoutManager()).findFirstVisibleItemPosition() == 0 && !loadingHistory) {
                    if (hasMoreHistory) {
                        // Set before the delayed query so repeated idle events at the top cannot
                        // start a second load. It is cleared when the result is handled.
                        loadingHistory = true;

                        // Shows the loading state right away; finishLoading in the query callback
                        // ends it on success and on failure.
                        loadMoreView.startLoading();
                        mhandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // After the 1000 ms delay, the oldest message in the list (index
                                // 0) becomes the anchor for the next older page; with an empty
                                // list the anchor is null.
                                IMMessage anchor = null;
                                if (messages.size() != 0) {
                                    anchor = messages.get(0);
                                }
                                loadHistoryMessages(anchor);
                            }
                        }, 1000);
                    }
                }
            }
        });
    }


    /**
     * Adapters are built before the first query so that its callback can prepend into messages and
     * notify recyclerAdapter. The first anchor is an empty message for userId stamped with the
     * current time, so the first page holds the newest pageSize messages older than now.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化会话
        initMessageAdapters();
        //加载历史记录
        loadHistoryMessages(MessageBuilder.createEmptyMessage(userId, SessionTypeEnum.P2P, System.currentTimeMillis()));
    }

    /**
     * 加载历史记录
     *
     * @param anchor
     */
    private void loadHistoryMessages(IMMessage anchor) {
        // Asks for up to pageSize messages older than the anchor (QUERY_OLD). The final true asks
        // for ascending order, so the page can be prepended as one block and the list stays oldest
        // first.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, pageSize, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // Only code 200 with no exception counts as success. Any other outcome just stops
                // the spinner and clears loadingHistory, leaving hasMoreHistory and firstLoad as
                // they were.
                if (code == 200 && exception == null) {

                    //首次加载时，列表中已有且也在result中的消息先从列表中删除
                    if (messages.size() > 0 && firstLoad) {
                        // Messages appended while the first page was loading, whether sent or
                        // received, may also be in the result. Each result message removes its
                        // first isTheSame match from the list so it is not shown twice. Example:
                        // list [m5] and result [m1..m5] → m5 is removed, and prepending gives
                        // [m1..m5].
                        for (IMMessage message : result) {
                            int i = 0;
                            for (IMMessage j : messages) {
                                if (j.isTheSame(message)) {
                                    messages.remove(i);
                                    break;
                                }
                                i++;
                            }
                        }

                    }
                    messages.addAll(0, result);

                    //仅本地pull到第一页时
                    if (firstLoad) {
                        // On the first page the whole list is redrawn and scrolled to position
                        // messages.size() - 1. firstLoad is then cleared, so later pages take the
                        // incremental path.
                        recyclerAdapter.notifyDataSetChanged();
                        ((LinearLayoutManager) binding.recyclerMsg.getLayoutManager()).scrollToPositionWithOffset(messages.size() - 1, 0);
                        firstLoad = false;

                    } else {
                        // Later pages are inserted from adapter position 1, just after the
                        // load-more view. The scroll to position result.size() (index
                        // result.size() - 1, the newest message of the page) runs only when the
                        // scroll state is 0, idle. Example: an 18-message page inserts positions
                        // 1–18 and scrolls to 18.
                        recyclerAdapter.notifyItemRangeInserted(1, result.size());
                        //列表静止时才调整滚动位置
                        if (binding.recyclerMsg.getScrollState() == 0)
                            ((LinearLayoutManager) binding.recyclerMsg.getLayoutManager()).scrollToPositionWithOffset(result.size(), 0);
                    }


                    //判断时候有更多历史记录，并更新相应的视图
                    if (result.size() >= pageSize) {
                        // A full page means more may remain: 18 results with pageSize 18 sets
                        // hasMoreHistory true, while 12 results sets it false and stops further
                        // scroll-triggered loads.
                        hasMoreHistory = true;
                    } else {
                        hasMoreHistory = false;
                    }
                    loadMoreView.finishLoading();

                    loadingHistory = false;

                } else {
                    loadMoreView.finishLoading();
                    loadingHistory = false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks userId as the P2P account being chatted with while the screen is in front. onPause
        // resets this to none, so the two calls must stay paired.
        NIMClient.getService(MsgService.class).setChattingAccount(userId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //标志当前没有和任何人聊天
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 追加消息到会话中
     *
     * @param message
     */
    private void appendMessage(final IMMessage message) {
        //延迟追加消息，列表停在底部时滚动到最新一条
        mhandler.postDelayed(new Runnable() {
            // With 4 messages at positions 1–4, adding a fifth notifies position 5. If position 4,
            // the last message before the add, was the last visible item, the list follows to
            // position 5; otherwise the scroll position is left as it is.
            @Override
            public void run() {
                messages.add(message);
                recyclerAdapter.notifyItemInserted(messages.size());

                if (((LinearLayoutManager) binding.recyclerMsg.getLayoutManager()).findLastVisibleItemPosition() == messages.size() - 1)
                    ((LinearLayoutManager) binding.recyclerMsg.getLayoutManager()).scrollToPositionWithOffset(messages.size(), 0);
            }
        }, 100);
    }


    /**
     * The back key's ACTION_UP is consumed while the panel layout is visible: the icons are reset
     * and the panel and keyboard hidden, so back closes the panel instead of leaving the screen.
     * Other keys, and back with no panel shown, go to the base class.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                this.binding.panelLayout.getVisibility() == View.VISIBLE) {
            //隐藏键盘和 表情还原图标
            resetInputIcons();
            KPSwitchConflictUtil.hidePanelAndKeyboard(this.binding.panelLayout);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Restores the emoji and voice-switch triggers to their default icons; used when panels are
     * dismissed from outside the send bar.
     */
    private void resetInputIcons() {
        this.binding.sendBar.ivEmoji.setImageResource(R.drawable.iv_emoji_icon);
        this.binding.sendBar.ivVoiceSwitch.setImageResource(R.drawable.chatting_voice_btn_icon);
    }

    /**
     * Called by the record view when a recording ends. The duration goes to sendAudioMessage as
     * seconds × 1000, so a 5-second clip passes 5000, and the returned message is appended
     * locally.
     */
    @Override
    public void onFinished(String audioName, int seconds) {
        LogUtils.logWarn("onVoiceRecordComplete", "" + seconds);

        appendMessage(NimManager.getInstance().sendAudioMessage(audioName, seconds * 1000, userId, SessionTypeEnum.P2P));
    }

    /**
     * 音频播放完成发送广播
     */
    private class PlayCompleteReceiver extends BroadcastReceiver {
        /**
         * Finds the message whose uuid equals the intent_string_two extra, ignoring case, and
         * refreshes only its row at index + 1. If no uuid matches, pos stays 0 and adapter
         * position 1 is refreshed. A missing or empty key refreshes the whole list.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogUtils.logWarn("播放完成", "-----------------");
                String itemKey = intent.getStringExtra("intent_string_two");
                if (!TextUtils.isEmpty(itemKey)) {
                    int pos = 0;
                    for (int i = 0; i < messages.size(); i++) {
                        if (itemKey.equalsIgnoreCase(messages.get(i).getUuid())) {
                            pos = i;
                            break;
                        }
                    }
                    recyclerAdapter.notifyItemChanged(pos + 1);
                } else {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what initView set up: the broadcast receiver (only if it was created), any
        // playback still running, and the incoming-message observer, which was registered with
        // true and is removed here with false.
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);

        if (AudioPlayer.getInstance(contextRef).isPlaying())
            AudioPlayer.getInstance(contextRef).stop();
        // 取消接收消息的监听
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }


    /**
     * Handles image results only when the intent is non-null, reading the picked items from the
     * extra_result_items serializable extra with an unchecked cast. super is called last for every
     * request.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //使用默认的选择图片回调
        if (data != null) {
            // IMAGE_PICKER result: each image is sent with item.path, userId, item.d and item.e
            // and added straight to messages. A single delayed range notification then covers the
            // whole batch.
            if (requestCode == Constant.IMAGE_PICKER) {
                final ArrayList<com.lzy.imagepicker.bean.ImageItem> items = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                for (com.lzy.imagepicker.bean.ImageItem item : items) {
                    IMMessage message = NimManager.getInstance().sendImageMessage(item.path, userId, item.d, item.e, SessionTypeEnum.P2P);
                    messages.add(message);
                }

                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The range starts at messages.size() + 1 - items.size(). Example: 10
                        // messages plus 3 images gives size 13, so positions 11–13, which are
                        // indices 10–12 shifted by one; the list then scrolls to position 13.
                        recyclerAdapter.notifyItemRangeInserted(messages.size() + 1 - items.size(), items.size());
                        ((LinearLayoutManager) binding.recyclerMsg.getLayoutManager()).scrollToPositionWithOffset(messages.size(), 0);

                        //从相册中选取以后，更新相册
                        Fragment item = ((CoursePagerAdapter) binding.chatPanel.viewPager.getAdapter()).getItem(0);
                        // Item 0 of the more panel's pager is refreshed only when it is an
                        // ImagePickerFragment.
                        if (item != null && item instanceof ImagePickerFragment) {
                            ((ImagePickerFragment) item).refreshAlbum();
                        }
                    }
                }, 100);

            }
            // TAKE_IMAGE result: only the first item is used; it is sent and appended through
            // appendMessage. The picker fragment then gets refreshAfterSinglePick instead of
            // refreshAlbum.
            if (requestCode == Constant.TAKE_IMAGE) {
                final ArrayList<com.lzy.imagepicker.bean.ImageItem> result = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (result != null && result.size() > 0) {
                    final com.lzy.imagepicker.bean.ImageItem item = result.get(0);
                    IMMessage message = NimManager.getInstance().sendImageMessage(item.path, userId, item.d, item.e, SessionTypeEnum.P2P);
                    appendMessage(message);

                    Fragment item1 = ((CoursePagerAdapter) binding.chatPanel.viewPager.getAdapter()).getItem(0);
                    if (item1 != null && item1 instanceof ImagePickerFragment) {
                        ((ImagePickerFragment) item1).refreshAfterSinglePick();
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same send-and-add steps as the IMAGE_PICKER branch, driven by the picker fragment's
     * selection callback instead of an activity result. Messages join the list at once, while the
     * notify, the scroll and the album refresh wait 100 ms.
     */
    @Override
    public void onSelectionChanged(final List<com.lzy.imagepicker.bean.ImageItem> items) {
        for (com.lzy.imagepicker.bean.ImageItem item : items) {
            IMMessage message = NimManager.getInstance().sendImageMessage(item.path, userId, item.d, item.e, SessionTypeEnum.P2P);
            messages.add(message);
        }

        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerAdapter.notifyItemRangeInserted(messages.size() + 1 - items.size(), items.size());
                ((LinearLayoutManager) binding.recyclerMsg.getLayoutManager()).scrollToPositionWithOffset(messages.size(), 0);

                Fragment fragment = ((CoursePagerAdapter) binding.chatPanel.viewPager.getAdapter()).getItem(0);
                if (fragment != null && fragment instanceof ImagePickerFragment) {
                    ((ImagePickerFragment) fragment).refreshAlbum();
                }

            }
        }, 100);
    }
}
