/*
 * Shows the agency profile screen: a header with avatar, nickname and a certification badge, above
 * a menu list built by MenuHelper.meCenterMenu. MenuAdapter is passed into a com.h.a.a.c.b_2 that
 * also receives the header root, and that object is set on the recycler. Menu taps arrive in
 * onItemClick and are routed by each item's class name. Header content comes from
 * Constant.baseAgencyInfo and is redrawn on first visibility, on every onVisible call, and in
 * onResume while Constant.NEED_REFRESH is set. The contact-manager and wallet entries open only
 * for accounts whose Constant.baseInfo type is 1; other accounts get a one-button notice dialog
 * instead.
 */
package cn.melvorio.agency.ui.fragment2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.adapter.MenuAdapter;
import cn.melvorio.agency.databinding.MeBinding;
import cn.melvorio.agency.databinding.MeHeadBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.MenuItem;
import cn.melvorio.agency.ui.activity.AgencyInfoActivity;
import cn.melvorio.agency.ui.activity.DepositActivity;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.MenuHelper;

public class MeFragment extends LazyFragment implements BaseRecyclerAdapter.OnItemClickListener<MenuItem>
{
    private MeBinding meBinding;
    private MeHeadBinding headBinding;

    private com.h.a.a.c.b_2 adapter;
    /**
     * Holds the notice dialog currently on screen so its onCancel callback can dismiss it; it is
     * cleared and reassigned each time a notice is shown.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(ViewDataBinding binding)
    {
        this.meBinding = (MeBinding) binding;
        // Inflated with no parent, so it gets no layout params from one; the next statement sets
        // full width and wrap-content height by hand.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(
                getActivity()), R.layout.fragment_me_head, null, false);
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        meBinding.meRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Item taps from this adapter are delivered to this fragment's onItemClick.
        MenuAdapter menuAdapter = new MenuAdapter(MenuHelper.meCenterMenu(getActivity()), R.layout.item_me_center);
        menuAdapter.setOnItemClickListener(this);
        adapter = new com.h.a.a.c.b_2<>(menuAdapter);
        adapter.a(headBinding.getRoot());
        meBinding.meRecycler.setAdapter(adapter);
    }

    @Override
    public void initListener()
    {
        meBinding.meRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Tapping the avatar opens the agency info screen; no result is expected back.
        headBinding.imageHead.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), AgencyInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(MenuItem item, int position)
    {
        // Items with an empty class name do nothing. Matching ignores case, and the deposit entry
        // uses the short key "agencydeposite" instead of a class name, so it opens DepositActivity
        // directly.
        if (!TextUtils.isEmpty(item.getClassName()))
        {
            if ("agencydeposite".equalsIgnoreCase(item.getClassName()))
            {
                startActivity(new Intent(getActivity(), DepositActivity.class));
            } else if ("cn.melvorio.agency.ui.v2.ContactManagerActivity".equalsIgnoreCase(item.getClassName()))
            {
                // A null baseInfo is treated like any type other than 1, so the notice dialog is
                // shown.
                if (Constant.baseInfo != null && Constant.baseInfo.getType() == 1)
                {
                    Intent intent = new Intent();
                    intent.setClassName(getActivity(), item.getClassName());
                    startActivity(intent);
                } else
                {
                    // The listener reads the dialog field only when it is invoked later, by which
                    // time the field holds the dialog returned here; onConfirm deliberately does
                    // nothing.
                    dialog = null;
                    dialog = DialogHelper.showSingleButtonDialog(getActivity(), "操作权限提示", getString(R.string
                            .type_user_mesg), getString(R.string.has_know), new DialogHelper.TwoButtonListener()
                    {
                        @Override
                        public void onConfirm()
                        {

                        }

                        @Override
                        public void onCancel()
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            } else if ("cn.melvorio.agency.ui.activity.WalletActivity".equalsIgnoreCase(item.getClassName()))
            {
                // Same type-1 gate as the contact manager, but with the account-specific notice
                // text.
                if (Constant.baseInfo != null && Constant.baseInfo.getType() == 1)
                {
                    Intent intent = new Intent();
                    intent.setClassName(getActivity(), item.getClassName());
                    startActivity(intent);
                } else
                {
                    dialog = null;
                    dialog = DialogHelper.showSingleButtonDialog(getActivity(), "操作权限提示", getString(R.string
                            .type_user_mesg_account), getString(R.string.has_know), new DialogHelper.TwoButtonListener()
                    {
                        @Override
                        public void onConfirm()
                        {

                        }

                        @Override
                        public void onCancel()
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            } else
            {
                // Any other class name is started through setClassName against this app's context,
                // so the named activity must be declared in the app or startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setClassName(getActivity(), item.getClassName());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onFirstVisible()
    {
        // First visibility runs the same header refresh as any later visibility.
        onVisible();
    }

    @Override
    public void onVisible()
    {
        // viewCreated guards against calls made before initView has set headBinding; with no
        // agency info loaded, the header keeps whatever it showed before.
        if (Constant.baseAgencyInfo != null && viewCreated)
        {
            ImageLoader2.displayAvatar(getActivity(), Constant.baseAgencyInfo.logo, headBinding
                    .imageHead);
            headBinding.tvName.setText(Constant.baseAgencyInfo.nickName);
            if (Constant.baseAgencyInfo.certified)
            {
                // INVISIBLE instead of GONE keeps the badge's space, so the header layout does not
                // shift when the certification state changes.
                headBinding.ivAuth.setVisibility(View.VISIBLE);
            } else
            {
                headBinding.ivAuth.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // NEED_REFRESH is a static flag that is cleared after one redraw, so only the first
        // MeFragment to resume after it is set refreshes its header this way.
        if (Constant.NEED_REFRESH)
        {
            onVisible();
            Constant.NEED_REFRESH = false;
        }
    }
}
