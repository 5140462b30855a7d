/*
 * Shows the user's saved addresses and lets them add, edit, delete or pick one. Data goes through
 * AddressPresenter: onResume asks for the list, and the presenter answers through showAddress,
 * showNullAddress or updateAddress. Tapping a row sends the chosen AddressParams back to the
 * caller under the "address" extra with RESULT_OK and closes the screen. The edit and delete
 * buttons in a row open AddAddressActivity or a confirmation dialog instead.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.camp.AddressListBean;
import io.dcloud.H58E83894.data.camp.AddressParams;
import io.dcloud.H58E83894.weiget.SimpleTipDialog;

/**
 * do: 地址管理界面
 */
public class AddressListActivity extends BaseActivity implements AddressConstruct.View {


    private AddressPresenter presenter;

    private AddressItemAdapter addressItemAdapter;
    private AddressListBean addressListBean;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ly_null_tip)
    ConstraintLayout lyNullTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_list);
        ButterKnife.bind(this);
        presenter = new AddressPresenter();
        setPresenter(presenter);
        // The empty-list tip starts visible, and only showAddress hides it.
        lyNullTip.setVisibility(View.VISIBLE);
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the list after the user comes back from
        // AddAddressActivity, whether they opened it with the add button or the edit button.
        presenter.queryAddress();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addressItemAdapter = new AddressItemAdapter(this, R.layout.activity_add_address_list_item);
        // Only views registered here trigger the child click listener below. The default toggle in
        // each row handles its own clicks in the adapter.
        addressItemAdapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_edit);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(addressItemAdapter);
        addressItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressParams item = (AddressParams) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.tv_delete) {
                deleteTip(item);
            } else if (id == R.id.tv_edit) {
                AddAddressActivity.start(this, item);
            }
        });
        addressItemAdapter.setOnItemClickListener((adapter, view, position) -> {

            AddressParams item = (AddressParams) adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("address", item);
            setResult(Activity.RESULT_OK, intent);
            finishWithAnim();

        });
    }

    private void deleteTip(AddressParams addressParams) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog(this);
        simpleTipDialog.setLeftText("取消");
        simpleTipDialog.setRightText("确定");
        simpleTipDialog.setContent("是否要删除该地址？");
        simpleTipDialog.setRightListener(new SimpleTipDialog.OnClickRightListener() {
            @Override
            public void onRight(View view) {
                // Runs only after the user confirms. On success the presenter clears the stored
                // default id and queries again.
                presenter.deleteAddress(addressParams.getId(), addressParams.getUid());
            }
        });
        simpleTipDialog.show();

    }


    @OnClick(R.id.ly_add)
    public void onViewClicked(View view) {
        forword(AddAddressActivity.class);
    }

    @Override
    public void showAddress(AddressListBean bean) {
        addressListBean = bean;
        // Replaces the adapter's whole list with the consignee entries of the reply.
        addressItemAdapter.setNewData(bean.getMessage().getConsignee());
        lyNullTip.setVisibility(View.GONE);
    }

    @Override
    public void updateAddress(boolean isUpdate) {
        if (isUpdate) {
            // A successful add, edit or delete reloads the list from the server rather than
            // changing rows locally.
            presenter.queryAddress();
        }
    }

    @Override
    public void showNullAddress() {
        lyNullTip.setVisibility(View.VISIBLE);
    }
}
