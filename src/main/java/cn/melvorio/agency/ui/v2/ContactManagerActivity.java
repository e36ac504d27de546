/*
 * Shows the agency's contact users in a pull-to-refresh list and lets the user add or delete them.
 * getNetDatas fetches the whole list and replaces the shared users list in place, then shows or
 * hides the no-data view. Deleting runs through a Handler message carrying the user, a confirm
 * dialog and a server call; the user is removed locally only after that call succeeds. isFinish
 * keeps a pull refresh from starting while a load is running.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ContactManagerAdapter;
import cn.melvorio.agency.databinding.ActivityContactManagerBinding;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.agency.AgencyUser;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人界面
 */
public class ContactManagerActivity extends BaseActivity {

    private ContactManagerAdapter adapter;

    /**
     * Request code for AddUserActivity; onActivityResult reacts only to a result with this code
     * and a non-null Intent.
     */
    private static final int REQUEST_ADD_USER = 1987;
    /**
     * Given to the adapter in initData and changed in place by loading and deleting.
     */
    private List<AgencyUser> users;
    private ActivityContactManagerBinding binding;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message code 1000014 carries the AgencyUser to delete in obj; the adapter is given
            // mhandler in initData.
            case 1000014:
                final AgencyUser user = (AgencyUser) msg.obj;
                dialog = null;
                // Kept in a field so both dialog buttons can dismiss it.
                dialog = DialogHelper.showMessageDialog(this, "", getString(R.string.delete_user_mesg),
                        getString(R.string.make_sure), "\u4e0d\u522a\u9664", new DialogHelper.TwoButtonListener() {
                            @Override
                            public void onConfirm() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                AgencyApi.deleteAgencyUser(user.getId(), ContactManagerActivity.this, new ResultCallback() {
                                    @Override
                                    public void onSuccessResult(JsonResult result) {
                                        // The row is removed only after the server call succeeds.
                                        // Removing the last one, e.g. going from 1 user to 0,
                                        // switches to the no-data view.
                                        users.remove(user);
                                        adapter.notifyDataSetChanged();
                                        if (users.size() == 0) {
                                            showNoDataView();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                break;
            default:
                break;
        }
        // Every message, whether handled here or not, is still passed to the base class.
        return super.handleMessage(msg);
    }

    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_manager;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (ActivityContactManagerBinding) dataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.contanct_manager));
        binding.titleBar.tvRight.setText(getString(R.string.add_));
        binding.titleBar.tvRight.setTextColor(ContextCompat.getColor(this,R.color.text_colorprimary_c_sel));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);

        if (users == null) {
            users = new ArrayList<>();
        }
        binding.contactRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.contactRecycler.setArrowImageView(R.drawable.head_drawable);
        // Load more is off: getAgencyUserList takes no page, and onLoadMore is empty.
        binding.contactRecycler.setLoadingMoreEnabled(false);

    }

    @Override
    public void initListener() {
        binding.contactRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ignores a pull while a load is running; isFinish is false from onStart until
                // onFinish.
                if (isFinish) {
                    getNetDatas();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivityForResult(AddUserActivity.class, REQUEST_ADD_USER);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ContactManagerAdapter(this, users, mhandler);
        binding.contactRecycler.setAdapter(adapter);
        binding.contactRecycler.b();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, e.g. when the add screen closes without setting one, causes
        // no reload.
        if (data != null && requestCode == REQUEST_ADD_USER) {
            binding.contactRecycler.b();
        }
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        AgencyApi.getAgencyUserList(this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                isFinish = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isFinish = true;
                binding.contactRecycler.d();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                List<AgencyUser> loadedUsers = JsonUtils.parseArray(result.result.toString(), AgencyUser.class);
                // A null parse keeps the old list. Otherwise the list is replaced wholesale, e.g.
                // 5 shown and 3 returned leaves 3.
                if (loadedUsers != null) {
                    users.clear();
                    users.addAll(loadedUsers);
                    adapter.notifyDataSetChanged();
                }
                // The no-data view follows the list size after every successful reply, including
                // one that kept the old list.
                if (users.size() == 0) {
                    showNoDataView();
                } else {
                    dismissNoData();
                }
            }
        });
    }


}
