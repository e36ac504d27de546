/*
 * Builds the ordered lists of vlayout DelegateAdapter adapters for two screens: the page shown
 * after something is published, and a keyword-label picker. createPublishSuccessItems does not act
 * on taps itself; each tap becomes a Message sent through the caller's SafeHandler, so the
 * receiving screen decides what happens next. createKeywordItems turns each KeyWorld group into a
 * title adapter followed by a label adapter, and all label adapters edit one caller-owned selected
 * list in place. The anonymous adapters capture context, type, handler and the selected list, so
 * these stay referenced for as long as the returned adapters live.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.FixedLayoutAdapter;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.adapter.TitleAdapter;
import cn.melvorio.agency.databinding.KeyworldSubjectItemBinding;
import cn.melvorio.agency.databinding.PublishPinSuccessOneBinding;
import cn.melvorio.agency.databinding.PublishSuccessFourBinding;
import cn.melvorio.agency.databinding.PublishSuccessTwoBinding;
import cn.melvorio.agency.databinding.ShareMenuItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.KeyWorld;

import java.util.LinkedList;
import java.util.List;

public class AdapterFactory {

    /**
     * Values accepted by the type argument of createPublishSuccessItems. Any other value leaves
     * the header and share title with whatever their layouts define and adds no introduction
     * section.
     */
    public final static int TYPE_PIN = 1;
    public final static int TYPE_PIN_SET = 2;
    public final static int TYPE_TICKET = 3;


    /**
     * Returns, in display order, a header, a divider, a share title, a grid of share targets and,
     * only for TYPE_PIN, an introduction block. Every tap posts a fresh Message to handler, so
     * handler must be usable whenever a tap can happen.
     */
    public static LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> createPublishSuccessItems(final Context context, final int type, final SafeHandler handler) {
        final LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> list = new LinkedList<>();

        // The empty-string data is never read by bindData; this adapter only binds the header
        // layout according to type.
        SingleItemAdapter item = new SingleItemAdapter<String>("", new com.alibaba.android.vlayout.b.k(), R.layout.publish_pin_success_one) {
            @Override
            public void bindData(ViewDataBinding binding, String data, int postion) {
                PublishPinSuccessOneBinding dataBinding = (PublishPinSuccessOneBinding) binding;
                // The menu row is hidden for all three types, but only TYPE_PIN attaches listeners
                // to the two buttons.
                if (type == TYPE_PIN) {
                    dataBinding.llMenu.setVisibility(View.GONE);
                    dataBinding.tvSuccesTitle.setText(context.getString(R.string.publish_pin_success));
                    dataBinding.tvSubInfo.setText(context.getString(R.string.publish_pin_success_info));
                    // The pin-set and publish-again buttons post codes 1000012 and 1000011
                    // respectively; what they trigger is decided by whoever owns the handler.
                    dataBinding.tvPinSet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message msg = Message.obtain();
                            msg.what = 1000012;
                            handler.sendMessage(msg);
                        }
                    });
                    dataBinding.tvPublishAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message msg = Message.obtain();
                            msg.what = 1000011;
                            handler.sendMessage(msg);
                        }
                    });
                } else if (type == TYPE_PIN_SET) {
                    dataBinding.llMenu.setVisibility(View.GONE);
                    dataBinding.tvSuccesTitle.setText(context.getString(R.string.pin_set_success));
                    dataBinding.tvSubInfo.setText(context.getString(R.string.publish_pin_set_success_info));

                } else if (type == TYPE_TICKET) {
                    dataBinding.llMenu.setVisibility(View.GONE);
                    dataBinding.tvSuccesTitle.setText(context.getString(R.string.publish_pin_success));
                    dataBinding.tvSubInfo.setText(context.getString(R.string.publish_ticket_success_info));
                }
            }
        };

        // Separator between the header and the share section.
        FixedLayoutAdapter divider = new FixedLayoutAdapter(R.layout.home_divider);

        // Chooses the share-section heading from type; the empty data string is again unused.
        SingleItemAdapter title = new SingleItemAdapter<String>("", new com.alibaba.android.vlayout.b.k(), R.layout.publish_success_two) {
            @Override
            public void bindData(ViewDataBinding binding, String data, int postion) {
                PublishSuccessTwoBinding dataBinding = (PublishSuccessTwoBinding) binding;
                if (type == TYPE_PIN) {
                    dataBinding.tvTitle.setText(context.getString(R.string.publish_pin_success_share));
                } else if (type == TYPE_PIN_SET) {
                    dataBinding.tvTitle.setText(context.getString(R.string.publish_pin_set_success_share));
                } else if (type == TYPE_TICKET) {
                    dataBinding.tvTitle.setText(context.getString(R.string.publish_ticket_success_share));
                }
            }
        };

        com.alibaba.android.vlayout.b.i shareMenuHelper = new com.alibaba.android.vlayout.b.i(4);
        shareMenuHelper.a(true);
        // The last argument is 16 scaled by ScreenUtils.density and truncated to int, for example
        // 48 at density 3.0 or 42 at 2.625.
        shareMenuHelper.a(0, 0, 0, (int) (16 * ScreenUtils.density));
        // One cell per entry of MenuHelper.qqAndWechatShareTargets(); the list order sets the cell
        // order.
        ListBindingAdapter shareMenu = new ListBindingAdapter<com.umeng.socialize.bean.SHARE_MEDIA>(MenuHelper.qqAndWechatShareTargets(), shareMenuHelper, R.layout.share_menu_item) {
            @Override
            public void bindData(ViewDataBinding binding, final com.umeng.socialize.bean.SHARE_MEDIA target, int postion) {
                ShareMenuItemBinding dataBinding = (ShareMenuItemBinding) binding;
                com.umeng.socialize.shareboard.e bean = target.a();
                try {
                    int drawable = com.umeng.socialize.d.b_2.a(context, "drawable", bean.c);
                    ImageLoader2.displayResourceImage(context, drawable, dataBinding.socializeImageView);
                    String title = com.umeng.socialize.d.b_2.a(context, bean.b);
                    dataBinding.socializeTextView.setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // target is final, so each listener keeps the SHARE_MEDIA bound for its own cell
                // and delivers it in msg.obj, letting the handler tell which target was tapped.
                dataBinding.flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = Message.obtain();
                        msg.obj = target;
                        msg.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
                        handler.sendMessage(msg);
                    }
                });
            }
        };

        // Insertion order is display order once the list is handed to a DelegateAdapter.
        list.add(item);
        list.add(divider);
        list.add(title);
        list.add(shareMenu);
        // The introduction section is added only for TYPE_PIN, and always as the last adapter.
        if (type == TYPE_PIN) {
            SingleItemAdapter introduction = new SingleItemAdapter<String>("", new com.alibaba.android.vlayout.b.k(), R.layout.publis_success_four) {
                @Override
                public void bindData(ViewDataBinding binding, String data, int postion) {
                    PublishSuccessFourBinding dataBinding = (PublishSuccessFourBinding) binding;
                    // Replaces the root's layout params with MATCH_PARENT in both directions on
                    // every bind, discarding whatever params the inflated root had.
                    dataBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    dataBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message msg = Message.obtain();
                            // The update button posts code 1000013.
                            msg.what = 1000013;
                            handler.sendMessage(msg);
                        }
                    });
                }
            };
            list.add(introduction);
        }


        return list;
    }

    /**
     * Adds two adapters per KeyWorld in source order, giving [title0, labels0, title1, labels1,
     * ...]; an empty source returns an empty list. selected is shared by every label adapter and
     * changed in place, so the caller sees the live selection. type picks the selection rule: 0
     * single choice, 1 at most 3, 4 at most 8, and 2 or 3 single choice only when count > 0.
     */
    public static LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> createKeywordItems(final Context context, int type, final List<String> selected, List<KeyWorld> source, final int count) {
        final LinkedList<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters = new LinkedList<>();
        final int mode = type;
        // 4 dp in pixels by truncation, for example 12 at density 3.0; both values go to every
        // helper call below.
        int margin = (int) (4 * ScreenUtils.density);
        int padding = (int) (4 * ScreenUtils.density);
        for (KeyWorld keyword : source) {
            // A group whose type contains "自定义" gets a fixed title string and a
            // KeywordItemAdapter, which adds delete icons; every other group is titled with its
            // own type text.
            if (keyword.getType().contains("自定义")) {
                TitleAdapter title = new TitleAdapter(context.getString(R.string.keyworld_title_two));
                com.alibaba.android.vlayout.b.i helper2 = new com.alibaba.android.vlayout.b.i(2);
                helper2.a(false);
                helper2.a(padding, padding, padding, padding);
                helper2.i(margin);
                helper2.h(margin);
                // Receives adapters while it is still being filled, so its clicks can later
                // refresh another adapter by index.
                KeywordItemAdapter subject2 = new KeywordItemAdapter(keyword.getLabelList(), helper2, R.layout.keyworld_subject_item, selected, mode, context, count, adapters);
                adapters.add(title);
                adapters.add(subject2);
            } else {
                TitleAdapter title2 = new TitleAdapter(keyword.getType());
                com.alibaba.android.vlayout.b.i helper = new com.alibaba.android.vlayout.b.i(3);
                helper.a(false);
                helper.a(padding, padding, padding, padding);
                helper.i(margin);
                helper.h(margin);
                // Ordinary groups use the same selection logic as KeywordItemAdapter but have no
                // close icon and no delete.
                ListBindingAdapter subject = new ListBindingAdapter<String>(keyword.getLabelList(), helper, R.layout.keyworld_subject_item) {
                    @Override
                    public void bindData(ViewDataBinding binding, final String data, int p) {
                        KeyworldSubjectItemBinding dataBinding = (KeyworldSubjectItemBinding) binding;
                        // The highlight is derived from selected on every bind, so a notify is
                        // enough to repaint after the list changes.
                        if (null != selected && selected.contains(data)) {
                            dataBinding.tvText.setSelected(true);
                        } else {
                            dataBinding.tvText.setSelected(false);
                        }
                        dataBinding.tvText.setText(data);
                        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping an already selected label removes it in every mode, so
                                // the limits below only restrict additions.
                                if (null != selected && selected.contains(data)) {
                                    selected.remove(data);
                                } else {
                                    // Mode 0 empties the whole shared list first, including labels
                                    // chosen in other groups, so at most one label stays selected
                                    // overall.
                                    if (mode == 0) {
                                        selected.clear();
                                    } else if (mode == 1) {
                                        // With 3 labels already selected in mode 1, a fourth tap
                                        // shows the toast and returns before adding or refreshing
                                        // anything.
                                        if (selected.size() == 3) {
                                            Toast.makeText(context, "最多选择3个标签", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else if (mode == 4) {
                                        if (selected.size() == 8) {
                                            Toast.makeText(context, "最多选择8个标签", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else if (mode == 2) {
                                        // In modes 2 and 3 a positive count makes selection
                                        // single-choice; with count 0 or less, additions are
                                        // unlimited, as they are for any mode not listed.
                                        if (count > 0) {
                                            selected.clear();
                                        }
                                    } else if (mode == 3) {
                                        if (count > 0) {
                                            selected.clear();
                                        }
                                    }
                                    selected.add(data);
                                }
                                // Repaints this group, then the adapter that is last in adapters
                                // at click time, which is the final group's label adapter because
                                // every loop pass ends by adding one.
                                notifyDataSetChanged();
                                adapters.get(adapters.size() - 1).notifyDataSetChanged();
                            }
                        });
                    }
                };
                adapters.add(title2);
                adapters.add(subject);

            }
        }

        return adapters;
    }
}
