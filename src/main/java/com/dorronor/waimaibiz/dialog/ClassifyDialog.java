/*
 * Shows mData as a list of checkboxes in a full-width dialog. Each tap writes the new state into
 * its ClassifyModel, so the list itself carries the choice. The confirm listener gets only the
 * clicked view and reads the choices back through getmData. Cancel tells no one, but taps already
 * made stay in the models.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.waimaibiz.R;

import java.util.ArrayList;

/**
 * Lists the shop's categories with a check each; confirm hands the checked list on, cancel drops it.
 */
public class ClassifyDialog extends Dialog {

    TextView tvCancle;
    TextView tvConfirm;
    RecyclerView rvList;
    private ArrayList<ClassifyModel> mData = new ArrayList<>();
    private OnConfirmClickListener onConfirmClickListener;

    public ClassifyDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    /**
     * The adapter reads this list at bind time, so replacing it after the dialog is shown does not
     * refresh the rows.
     */
    public void setClassifyDatas(ArrayList<ClassifyModel> datas) {
        this.mData = datas;
    }

    public ArrayList<ClassifyModel> getmData() {
        return mData;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_classify_layout);
        Window window = getWindow();
        // The window spans the screen width, and its height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(new ClassifyAdapter());
    }

    /**
     * View ids other than the two buttons are ignored and leave the dialog open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The listener runs before dismiss, once the checked states are final.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {

        void onClick(View view);
    }

    private class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ClassifyModel model = mData.get(position);
            // The row layout's root must be a CheckBox, or this cast fails.
            CheckBox cbClassify = (CheckBox) holder.itemView;
            cbClassify.setText(model.getTitle());
            cbClassify.setChecked(model.isChecked());
            // The click fires after the box toggles, so isChecked is the new state. Setting the
            // box from the model just above keeps recycled rows right.
            cbClassify.setOnClickListener(v -> model.setChecked(cbClassify.isChecked()));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
