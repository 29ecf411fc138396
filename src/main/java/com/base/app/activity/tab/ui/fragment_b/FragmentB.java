/*
 * Shows the stored News records as a vertical list and opens a detail screen when one is tapped.
 * onCreateView gets the fragment-scoped FragmentBViewModel, inflates the layout and runs initView,
 * which creates the adapter before the LiveData observer is registered, so the adapter exists when
 * the first list arrives. Each list the observer receives replaces the adapter's contents
 * wholesale, and a tapped row's News goes to gotoNewsPage.
 */
package com.base.app.activity.tab.ui.fragment_b;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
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

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.activity.commom.NewsActivity;
import com.base.bean.News;

import java.util.ArrayList;
import java.util.List;

public class FragmentB extends Fragment {

    private FragmentBViewModel newsViewModel;
    private View               view              = null;
    RecyclerView               mRecyclerView     = null;
    SwipeRefreshLayout         mSwipeRefreshLayout = null;
    NewsAdapter                mNewsAdapter = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        newsViewModel = ViewModelProviders.of(this).get(FragmentBViewModel.class);
        view = inflater.inflate(R.layout.fragment_b, container, false);
        initView();
        // Observed with the fragment as lifecycle owner, so lists arrive only while it is started.
        // The view model fills the LiveData with postValue, so the first list reaches onChanged on
        // a later main-thread pass, not during this call.
        newsViewModel.getNewList().observe(this, new android.arch.lifecycle.Observer<List<News>>() {
            @Override
            public void onChanged(List<News> list) {
                // A null list is ignored and the adapter keeps its current rows.
                if( mNewsAdapter != null && list != null  ) {
                    mNewsAdapter.setList(list);
                }
            }
        });

        return view;
    }

    private void initView()
    {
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

        mNewsAdapter = new NewsAdapter();
        mRecyclerView.setAdapter(mNewsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        HistoryDividerItemDecoration historyDividerItemDecoration = new HistoryDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(historyDividerItemDecoration);

        // The shared header has two variants; this screen hides layout_a and shows layout_b with
        // its own title.
        view.findViewById(R.id.layout_a).setVisibility(View.GONE);
        view.findViewById(R.id.layout_b).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.action_bar_title)).setText("文章");
    }

    /**
     * Keeps the parent's constructor, but draws nothing and sets fixed pixel insets instead.
     */
    class HistoryDividerItemDecoration extends DividerItemDecoration
    {
        public HistoryDividerItemDecoration(Context context, int orientation)
        {
            super(context, orientation);
        }

        // Divider lines are not drawn; only the item offsets are applied.
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            // Example: position 0 gets only a 10 px left inset, while position 3 gets left 10, top
            // 30 and bottom 5. A view with no adapter position yields -1 and is spaced like any
            // non-first item.
            int position = parent.getChildAdapterPosition(view);
            outRect.left = 10;
            if (position != 0 ){
                outRect.top = 30;
                outRect.bottom = 5;
            }
        }
    }

    public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewHolder> {
        private List<News> list = new ArrayList<News>();

        public void setList(List list)
        {
            // Keeps the passed list itself rather than a copy and rebinds every row; getItemCount
            // treats a null list as empty.
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
            return new NewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewHolder holder, int position)
        {
            final News news = list.get(position);
            holder.text_title.setText(news.title);
            holder.text_content.setText(news.content);
            holder.text_date.setText(news.date);
            // Set again on every bind because holders are recycled across positions; each listener
            // captures the News bound at that moment.
            holder.mParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoNewsPage(news);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list == null? 0 : list.size();
        }

        public class NewHolder extends RecyclerView.ViewHolder{
            View     mParentView      = null;
            TextView text_title       = null;
            TextView text_content     = null;
            TextView text_date      = null;

            public NewHolder(View parentView)
            {
                super(parentView);
                text_title       = parentView.findViewById(R.id.text_title);
                text_content     = parentView.findViewById(R.id.text_content);
                text_date      = parentView.findViewById(R.id.text_date);
                mParentView      = parentView;
            }
        }
    }


    public void gotoNewsPage(News news)
    {
        // The News is handed over through the application-wide store under the key "NEWS", and the
        // intent carries no extras. getActivity() is null once the fragment is detached, so call
        // this only while attached.
        BaseApplicatiom.mPetsApplication.saveGloabData("NEWS", news);
        Intent intent = new Intent(getActivity(), NewsActivity.class);
        getActivity().startActivity(intent);
    }




}
