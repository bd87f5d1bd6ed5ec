/*
 * A full-screen dialog where the user edits their list of selected article categories: reorder it
 * by dragging, remove entries, and add entries from per-category pages. processLogic reads the
 * caller's list from the arguments and mirrors it as Channel rows, with a header at index 0, in a
 * four-column grid with drag support. Below the grid, a tab bar and pager show one
 * ReclassifyFragment per top-level category, loaded from JSON in shared preferences. Each edit
 * updates mDatas and selectedDatas together and sets isChange. On an item click or in onDestroy,
 * the edited list goes back through OnChannelDialogFinishListener.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldedex.zhongqi.intelligentplatform.R;
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassify;
import com.caldedex.zhongqi.intelligentplatform.dao.bean.ArticleClassifyItem;
import com.caldedex.zhongqi.intelligentplatform.listener.AddReclassifyItemListener;
import com.caldedex.zhongqi.intelligentplatform.listener.ItemDragHelperCallBack;
import com.caldedex.zhongqi.intelligentplatform.listener.OnChannelDialogFinishListener;
import com.caldedex.zhongqi.intelligentplatform.listener.OnChannelDragListener;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.adapter.ChannelAdapter;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.adapter.ReclassifyFragmentAdapter;
import com.caldedex.zhongqi.intelligentplatform.ui.fragment.information.bean.Channel;
import com.caldedex.zhongqi.intelligentplatform.utils.SharedPreferencesDataTypeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the drag listener for the grid and as the add listener for every ReclassifyFragment
 * page, so all edits come back through this class.
 */
public class ChannelDialogFragment extends DialogFragment implements OnChannelDragListener, AddReclassifyItemListener {
    private RecyclerView mRecyclerView;
    private ImageView iconCollapse;
   private ChannelAdapter mAdapter;
    private ItemTouchHelper mHelper;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Rows shown in the grid; index 0 is the header, so grid position p matches selectedDatas
     * index p-1.
     */
    private List<Channel> mDatas = new ArrayList<>();
    private BottomSheetBehavior<FrameLayout> behavior;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ReclassifyFragmentAdapter fragmentAdapter;
    private List<ArticleClassify> allClassify = new ArrayList<>();
    /**
     * Keyed by top-level category id; onMoveToOtherChannel uses it to find the page that takes
     * back a removed channel.
     */
    private Map<Long,ReclassifyFragment> reclassifyFragmentsMap = new HashMap<>();
    private List<ReclassifyFragment> reclassifyFragmentsList = new ArrayList<>();
    /**
     * Nothing in this class assigns it, so getHeight subtracts 0.
     */
    private int topOffest = 0;
    /**
     * The argument list with its first entry removed; it is edited alongside mDatas and handed
     * back to the finish listener.
     */
    List<ArticleClassify> selectedDatas;
    private OnChannelDialogFinishListener onChannelDialogFinishListener;
    /**
     * Set by every move, add or removal; it decides whether the finish listener receives
     * selectedDatas.
     */
    private boolean isChange = false;

    public void setonChannelDialogFinishListener(OnChannelDialogFinishListener onChannelDialogFinishListener){
        this.onChannelDialogFinishListener = onChannelDialogFinishListener;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        //系统重建（如旋转屏幕）：原对话框销毁时已交回改动，重建的这个接不回频道页面，直接关闭
        if (savedInstanceState != null) dismissAllowingStateLoss();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Guarded because getDialog() can return null.
            dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);
        }
        View view = inflater.inflate(R.layout.fragment_channel, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconCollapse = view.findViewById(R.id.icon_collapse);
        iconCollapse.setOnClickListener(
               new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dismiss();
                   }
               }
        );
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.view_pager);
        // Runs only after all three views are found, because processLogic uses each of them.
        processLogic();
    }


    /**
     * Returns the display height minus topOffest, or 1920 when there is no context or window
     * manager.
     */
    private int getHeight() {
        if (getContext() == null) return 1920;

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm == null) {
            return 1920;
        }

        wm.getDefaultDisplay().getSize(point);

        return point.y - getTopOffest();
    }

    private int getTopOffest() {
        return topOffest;
    }


    public static ChannelDialogFragment newInstance(List<Channel> myChannels, List<Channel> otherChannels) {
        ChannelDialogFragment fragment = new ChannelDialogFragment();
        Bundle bundle = new Bundle();
        // Stores the list under the same "dataSelected" key that processLogic reads.
        bundle.putSerializable("dataSelected", (Serializable) myChannels);
        fragment.setArguments(bundle);
        return fragment;

    }
    public static ChannelDialogFragment newInstance(ArrayList<ArticleClassify> myChannels) {
        ChannelDialogFragment fragment = new ChannelDialogFragment();
        Bundle bundle = new Bundle();
        // Stored as a parcelable list, the form processLogic reads back with
        // getParcelableArrayList.
        bundle.putParcelableArrayList("dataSelected", myChannels);

        fragment.setArguments(bundle);
        return fragment;

    }




    /**
     * Gives every channel in list the same item type.
     */
    private void setDataType(List<Channel> list, int type) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setItemType(type);
        }
    }


    private void processLogic() {
        selectedDatas = getArguments().getParcelableArrayList("dataSelected");

        // Drops the first entry, so the list must not be empty; ArrayList.remove(0) throws on an
        // empty list.
        selectedDatas.remove(0);

        // Header row at index 0; its ids are 0 because it stands for no category.
        mDatas.add(new Channel(Channel.TYPE_MY, "我的频道",0l,0l));

        for(int i=0;i<selectedDatas.size();i++) {
            mDatas.add(new Channel(Channel.TYPE_MY_CHANNEL, selectedDatas.get(i).getName(), selectedDatas.get(i).getId(),selectedDatas.get(i).getSuperiorId()));
        }





        mAdapter = new ChannelAdapter(mDatas);
        mAdapter.setTargetView(viewPager);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewtype = mAdapter.getItemViewType(position);
                // Channel rows take 1 of the 4 spans, so four fit on a row; any other view type,
                // such as the header, spans the full width.
                return (viewtype == Channel.TYPE_MY_CHANNEL || viewtype == Channel.TYPE_OTHER_CHANNEL) ? 1 : 4;
            }
        });


        // The callback gets this dialog as its listener; onStarDrag later hands a held row to
        // mHelper.startDrag.
        ItemDragHelperCallBack callBack = new ItemDragHelperCallBack(this);
        mHelper = new ItemTouchHelper(callBack);
        mAdapter.setOnChannelDragListener(this);
        mHelper.attachToRecyclerView(mRecyclerView);
        // Must run before initChannelFragments, which builds one page per entry of allClassify.
        initOtherLists();
        initChannelFragments();
        fragmentAdapter = new ReclassifyFragmentAdapter(getChildFragmentManager(), getChildFragmentManager().beginTransaction(), 0);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps every category page loaded, so the pager never drops one while the dialog is open.
        viewPager.setOffscreenPageLimit(reclassifyFragmentsList.size());
        fragmentAdapter.setArticleList(allClassify, reclassifyFragmentsList);

    }

    private void initOtherLists() {

        String allClassfyJson = SharedPreferencesDataTypeUtils.getString(getContext(), "allClassify", "");
        // With no stored JSON, allClassify stays empty and the pager gets no pages.
        if (!allClassfyJson.isEmpty()) {
            allClassify = Arrays.asList(new Gson().fromJson(allClassfyJson, ArticleClassify[].class));
        }
    }
    /**
     * Builds one page per category, passing its id as the "id" argument. The list keeps page order
     * and the map allows lookup by id; if two categories share an id, the map keeps the later
     * page.
     */
    private void initChannelFragments() {
        reclassifyFragmentsList.clear();
        reclassifyFragmentsMap.clear();
        for(int i=0;i<allClassify.size();i++){
            ReclassifyFragment fragment = new ReclassifyFragment();
            fragment.setAddReclassifyItemListener(this);
            Bundle bundle = new Bundle();
            bundle.putLong("id",allClassify.get(i).getId());
            fragment.setArguments(bundle);
            reclassifyFragmentsList.add(fragment);
            reclassifyFragmentsMap.put(allClassify.get(i).getId(),fragment);
        }
    }
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The outside dismiss listener runs only after the base class has handled the dismiss.
        super.onDismiss(dialog);
        if(mOnDismissListener!=null){
            this.mOnDismissListener.onDismiss(dialog);
        }


    }

    @Override
    public void onStarDrag(BaseViewHolder viewHolder) {
        mHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClickListener(int type, Channel bean) {
        dismiss();
        if(onChannelDialogFinishListener!=null){
            //有改动时先重建页面再跳转，免得 onDestroy 里重建又回到第一页
            if(isChange){
                // Reset before reporting, so onDestroy does not send the same list a second time.
                isChange = false;
                onChannelDialogFinishListener.onOperationFinishListener(selectedDatas);
            }
            onChannelDialogFinishListener.onItemClickListener(type,bean);
        }
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        moveChannel(starPos,endPos);
        ArticleClassify classify = selectedDatas.get(starPos-1);
        selectedDatas.remove(starPos-1);
        selectedDatas.add((endPos-1),classify);
    }

    /**
     * 交换位置
     * @param from
     * @param to
     */
    private void moveChannel( int from, int to) {
        isChange = true;

        Channel channel = mDatas.get(from);
        mDatas.remove(from);
        mDatas.add(to, channel);
        // notifyItemMoved animates just the moved row instead of redrawing the whole grid.
        mAdapter.notifyItemMoved(from, to);
    }


    @Override
    public void onAddItemListener(Long superiorId,ArticleClassifyItem item) {
        isChange = true;
        // Appended at the end of both lists, so the grid position stays one more than the
        // selectedDatas index.
        selectedDatas.add(new ArticleClassify(item.getId(),item.getName(),superiorId,2,new ArrayList<>()));
        mDatas.add(new Channel(Channel.TYPE_MY_CHANNEL,item.getName(),item.getId(),superiorId));
        // The whole grid is redrawn so the new row appears at the end.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        removeChannel(starPos,endPos);
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        isChange = true;
        removeChannel(starPos,endPos);
       // Removes the matching entry at index starPos-1, keeping the list aligned with the grid
       // after its row is gone.
       ArticleClassify articleClassify = selectedDatas.remove(starPos-1);
       int allClassifyPos = 0;
        // Finds the page whose category id equals the removed entry's superior id; if several
        // match the last one wins, and if none match the pager goes to page 0.
        for(int i=0;i<allClassify.size();i++){
            if(allClassify.get(i).getId()==articleClassify.getSuperiorId()) {
                allClassifyPos = i;
            }
        }
        Log.e("aaa","pos="+allClassifyPos);
        viewPager.setCurrentItem(allClassifyPos);
        // Hands the removed entry back to its category page so it can be picked again.
        reclassifyFragmentsMap.get(articleClassify.getSuperiorId()).addItem(articleClassify);

    }

    /**
     * 从频道列表中移除指定位置的频道
     * @param from
     */
    private void removeChannel( int from,int to) {
        isChange = true;

        // Only the row at from is removed; the whole grid is then redrawn.
        mDatas.remove(from);

       mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends any changes not already sent; after a click path has reported, isChange is false
        // here.
        if(onChannelDialogFinishListener!=null && isChange){
            onChannelDialogFinishListener.onOperationFinishListener(selectedDatas);
        }

    }
}
