/*
 * Shows the saved BlastResult calculation records, newest first, as a vertical list. onCreateView
 * gets the fragment-scoped FragmentCViewModel, inflates the layout and lets initView build the
 * adapter and spacing decoration. It then reads the records synchronously through getResult and
 * hands them to HistoryAdapter once. The adapter picks one of two row formats from each record's
 * calculation type. A pull to refresh only animates the spinner.
 */
package com.base.app.activity.tab.ui.fragment_c;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;
import com.base.bean.BlastResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentC extends Fragment {

    private FragmentCViewModel historyViewModel;
    private View               view              = null;
    RecyclerView               mRecyclerView     = null;
    SwipeRefreshLayout         mSwipeRefreshLayout = null;
    HistoryAdapter             mHistoryAdapter = null;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        historyViewModel = ViewModelProviders.of(this).get(FragmentCViewModel.class);
        view = inflater.inflate(R.layout.fragment_c, container, false);
        initView();

        // Read synchronously rather than observed, so the list is filled only when the view is
        // created and holds the records stored up to that moment.
        List<BlastResult> list = historyViewModel.getResult();
        // initView has already assigned mHistoryAdapter. A null list leaves the adapter's empty
        // list in place.
        if( mHistoryAdapter != null && list != null  ) {
            mHistoryAdapter.setList(list);
        }

        return view;
    }

    private void initView()
    {
        // This screen hides layout_a and shows the layout_b header variant with its own title.
        view.findViewById(R.id.layout_a).setVisibility(View.GONE);
        view.findViewById(R.id.layout_b).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.action_bar_title)).setText("历史");
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.srl);

        mSwipeRefreshLayout.setColorScheme(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // Nothing is reloaded on a pull: the spinner is just hidden 1500 ms later through a
        // main-thread Handler.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 1500 );
            }
        });

        mHistoryAdapter = new HistoryAdapter();
        mRecyclerView.setAdapter(mHistoryAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        HistoryDividerItemDecoration historyDividerItemDecoration = new HistoryDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(historyDividerItemDecoration);
    }

    /**
     * Binds each BlastResult to a history_item row in one of two formats, chosen by its
     * calculation type.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder>
    {
        List<BlastResult> list = new ArrayList<BlastResult>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            return new Holder(view);
        }

        // Newest records are shown first.
        public void setList(List<BlastResult> list)
        {
            // Reverses the caller's list in place, so the list passed in is reordered too. A null
            // argument would throw here, which is why onCreateView checks for null first.
            Collections.reverse(list);
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final BlastResult result = list.get(position);

            holder.text_result.setText(result.strResult+"s");

            // Records whose calculation type equals this string use five inputs and one result;
            // every other type shows four inputs and two results. Labels do not follow field
            // names: here strB is shown as C, strC as D and strD as H, with strE as the fifth
            // input.
            if( "竖直桥墩".equals(result.strCalcType) ) {
                holder.text_1.setText("A = " + result.strA);
                holder.text_2.setText("C = " + result.strB);
                holder.text_3.setText("D = " + result.strC+"m");
                holder.text_4.setText("H = " + result.strD+"m");
                // Visibility is set in both branches because a recycled holder may still carry the
                // other format's state.
                holder.text_5.setVisibility(View.VISIBLE);
                holder.text_5.setText("σc = " + result.strE+"kpa");
                // Replaces the text set above with a labelled result in kN.
                holder.text_result.setText("冰荷载力"+"\n"+ result.strResult+"kN");
                holder.text_result2.setVisibility(View.GONE);
            } else {
                // In this format strE holds the horizontal load and strResult the vertical one.
                holder.text_1.setText("A = " + result.strA);
                holder.text_2.setText("H = " + result.strB+"m");
                holder.text_3.setText("σw = " + result.strC+"kpa");
                holder.text_4.setText("β = " + result.strD+"°");
                holder.text_5.setVisibility(View.GONE);
                holder.text_result.setText("水平冰荷载力"+"\n"+ result.strE+"kN");
                holder.text_result2.setVisibility(View.VISIBLE);
                holder.text_result2.setText("竖直冰荷载力"+"\n"+ result.strResult+"kN");
            }
        }

        @Override
        public int getItemCount() {
            return list == null? 0 : list.size();
        }

        public class Holder extends RecyclerView.ViewHolder{
            View     mParentView      = null;
            TextView text_1 = null;
            TextView text_2 = null;
            TextView text_3 = null;
            TextView text_4 = null;
            TextView text_5 = null;
            TextView text_result = null;
            TextView text_result2 = null;

            public Holder(View parentView)
            {
                super(parentView);
                text_1 = parentView.findViewById(R.id.text_1);
                text_2 = parentView.findViewById(R.id.text_2);
                text_3 = parentView.findViewById(R.id.text_3);
                text_4 = parentView.findViewById(R.id.text_4);
                text_5 = parentView.findViewById(R.id.text_5);
                text_result = parentView.findViewById(R.id.text_result);
                text_result2 = parentView.findViewById(R.id.text_result2);
                // Hidden by default; onBindViewHolder sets its visibility again for every row.
                text_result2.setVisibility(View.GONE);
                mParentView      = parentView;
            }
        }
    }

    class HistoryDividerItemDecoration extends DividerItemDecoration
    {
        public HistoryDividerItemDecoration(Context context, int orientation)
        {
            super(context, orientation);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            // Position 0 gets only the 10 px left inset. Any other position, including -1 for a
            // view with no adapter position, also gets 30 px above and 5 px below.
            int position = parent.getChildAdapterPosition(view);
            outRect.left = 10;
            if (position != 0 ){
                outRect.top = 30;
                outRect.bottom = 5;
            }
        }

        // Divider lines are not drawn; only the item offsets are applied.
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        }
    }
}
