/*
 * Shows four tabs of sample garbage items, each tab listing hard-coded name and image pairs under
 * its own header layout in a RecyclerView. On each resume, setFirstcomming first fills the list
 * with obtainListkehuishou and its header. setTablayout then rebuilds the tabs and attaches the
 * listener that swaps in a new adapter, header and list when a tab is selected. The fields list,
 * myAdapter and headView hold whatever the latest selection built. Views are bound in onCreateView
 * and released in onDestroyView.
 */
package rennozo.li.com.garbagesortinghelper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rennozo.li.com.garbagesortinghelper.R;
import rennozo.li.com.garbagesortinghelper.bean.Bean;

public class SortFragment extends Fragment {
   Unbinder unbinder;
   Context context;
   final String TAG="SortFragment";
   @BindView(R.id.tablayout)
    TabLayout tablayout;
   @BindView(R.id.recyleview)
   RecyclerView recyleview;
    /**
     * Replaced on every tab selection with a fresh list from one of the obtainList methods.
     */
    List<Bean> list;
    /**
     * A new adapter is created for each selection rather than reusing this one with new data.
     */
    BaseQuickAdapter<Bean,BaseViewHolder> myAdapter;
    /**
     * Inflated anew for each selection; a view can have only one parent, and the previous header
     * still sits in the old adapter.
     */
    View headView;
    public SortFragment() {
        // Required empty public constructor


    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context=getActivity();
        View view=inflater.inflate(R.layout.fragment_sort, container, false);
        unbinder=ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the initial content comes from setFirstcomming, because the tab listener
        // is attached only after the tabs are added.
        setFirstcomming();
        setTablayout();

    }

        //初次进入时界面添加
    private void setFirstcomming() {
        list=obtainListkehuishou();

        // Inflated with no parent; the adapter places it above the rows.
        headView=getLayoutInflater().inflate(R.layout.ke_head_layout,null);
        // Each row uses recyle_layout, and convert fills it from one Bean.
        myAdapter=new BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.recyle_layout,list) {
            @Override
            protected void convert(BaseViewHolder helper, Bean item) {
                //重新给Itme里面的组件设置内容
                helper.setText(R.id.recyleview_text,item.getName());
                helper.setImageResource(R.id.recyleview_image,item.getImageId());

            }
        };
        myAdapter.addHeaderView(headView);
        // A LinearLayoutManager gives a single vertical column.
        recyleview.setLayoutManager(new LinearLayoutManager(context));
        recyleview.setAdapter(myAdapter);

    }

    private void setTablayout() {
        // Resets list to the first tab's items, matching the content setFirstcomming just showed.
        list=obtainListkehuishou();
        //再次进入时先清掉上次添加的标签和监听
        tablayout.clearOnTabSelectedListeners();
        tablayout.removeAllTabs();
        // Tab positions 0 to 3 follow this order, and onTabSelected's switch depends on it: 0 gets
        // obtainListkehuishou, 1 obtainListyouhai, 2 obtainListgan, 3 obtainListshi.
        tablayout.addTab(tablayout.newTab().setText("可回收垃圾"));
        tablayout.addTab(tablayout.newTab().setText("有害垃圾"));
        tablayout.addTab(tablayout.newTab().setText("干垃圾"));
        tablayout.addTab(tablayout.newTab().setText("湿垃圾"));
        // The listener is added after the tabs, so any selection made while adding them reaches no
        // listener and nothing is rebuilt then.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG,"111111111111111111");
                switch (tab.getPosition()){
                    case 0:
                        headView=getLayoutInflater().inflate(R.layout.ke_head_layout,null);
                        list=obtainListkehuishou();
                        break;
                    case 1:
                        headView=getLayoutInflater().inflate(R.layout.youhai_head_layout,null);
                        list=obtainListyouhai();
                        break;
                    case 2:
                        headView=getLayoutInflater().inflate(R.layout.gan_head_layout,null);
                        list=obtainListgan();
                        break;
                    case 3:
                        headView=getLayoutInflater().inflate(R.layout.shi_head_layout,null);
                        list=obtainListshi();
                        break;
                    // Any other position keeps the previous header and list, which then go into a
                    // new adapter.
                    default:
                        break;
                }
                myAdapter=new BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.recyle_layout,list) {
                    @Override
                    protected void convert(BaseViewHolder helper, Bean item) {
                        //重新给Itme里面的组件设置内容
                        helper.setText(R.id.recyleview_text,item.getName());
                        helper.setImageResource(R.id.recyleview_image,item.getImageId());

                    }
                };
                myAdapter.addHeaderView(headView);
                // The layout manager and adapter are both replaced, so the new list starts from
                // its top.
                recyleview.setLayoutManager(new LinearLayoutManager(context));
                recyleview.setAdapter(myAdapter);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does nothing, so its list stays as built.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tablayout and recyleview are null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

        /**
         * Each obtainList method builds a new ArrayList on every call, so no two adapters share a
         * list; this one returns 29 entries, the first nine with qi1 and the rest with chu1.
         */
        public List<Bean> obtainListshi(){
            List<Bean> list=new ArrayList<>();
            list.add(new Bean(R.drawable.qi1,"剩饭剩菜"));
            list.add(new Bean(R.drawable.qi1,"肉类"));
            list.add(new Bean(R.drawable.qi1,"鱼虾"));
            list.add(new Bean(R.drawable.qi1,"蛋壳"));
            list.add(new Bean(R.drawable.qi1,"蛋糕"));
            list.add(new Bean(R.drawable.qi1,"番茄"));
            list.add(new Bean(R.drawable.qi1,"泡菜"));
            list.add(new Bean(R.drawable.qi1,"水果皮"));
            list.add(new Bean(R.drawable.qi1,"中药渣"));
            list.add(new Bean(R.drawable.chu1,"菜叶"));
            list.add(new Bean(R.drawable.chu1,"粥"));
            list.add(new Bean(R.drawable.chu1,"豌豆皮"));
            list.add(new Bean(R.drawable.chu1,"苹果核"));
            list.add(new Bean(R.drawable.chu1,"韩国泡菜"));
            list.add(new Bean(R.drawable.chu1,"草莓"));
            list.add(new Bean(R.drawable.chu1,"杂菜"));
            list.add(new Bean(R.drawable.chu1,"橘子皮"));
            list.add(new Bean(R.drawable.chu1,"西瓜皮"));
            list.add(new Bean(R.drawable.chu1,"橙皮"));
            list.add(new Bean(R.drawable.chu1,"糖"));
            list.add(new Bean(R.drawable.chu1,"鸡精"));
            list.add(new Bean(R.drawable.chu1,"花瓣"));
            list.add(new Bean(R.drawable.chu1,"牛排"));
            list.add(new Bean(R.drawable.chu1,"喜糖"));
            list.add(new Bean(R.drawable.chu1,"粽子馅"));
            list.add(new Bean(R.drawable.chu1,"猫屎"));
            list.add(new Bean(R.drawable.chu1,"咖啡渣"));
            list.add(new Bean(R.drawable.chu1,"菜皮"));
            list.add(new Bean(R.drawable.chu1,"菠萝"));
            return list;
        }

        /**
         * Returns 11 entries, all using the chu1 drawable.
         */
        public List<Bean> obtainListgan(){
            List<Bean> list=new ArrayList<>();
            list.add(new Bean(R.drawable.chu1,"纸巾"));
            list.add(new Bean(R.drawable.chu1,"牙签"));
            list.add(new Bean(R.drawable.chu1,"拖把"));
            list.add(new Bean(R.drawable.chu1,"抹布"));
            list.add(new Bean(R.drawable.chu1,"盒子"));
            list.add(new Bean(R.drawable.chu1,"菜板"));
            list.add(new Bean(R.drawable.chu1,"篮球"));
            list.add(new Bean(R.drawable.chu1,"创口贴"));
            list.add(new Bean(R.drawable.chu1,"牙膏盒"));
            list.add(new Bean(R.drawable.chu1,"胶带"));
            list.add(new Bean(R.drawable.chu1,"一次性咖啡杯"));
            return list;
        }

        /**
         * Returns 10 entries with the ke1 drawable; both setFirstcomming and setTablayout use it
         * for the first tab.
         */
        public List<Bean> obtainListkehuishou(){
            List<Bean> list=new ArrayList<>();
            list.add(new Bean(R.drawable.ke1,"铁皮罐头"));
            list.add(new Bean(R.drawable.ke1,"玻璃"));
            list.add(new Bean(R.drawable.ke1,"报废车辆"));
            list.add(new Bean(R.drawable.ke1,"传真机"));
            list.add(new Bean(R.drawable.ke1,"报纸"));
            list.add(new Bean(R.drawable.ke1,"包装盒塑料瓶"));
            list.add(new Bean(R.drawable.ke1,"塑料盒"));
            list.add(new Bean(R.drawable.ke1,"保鲜膜"));
            list.add(new Bean(R.drawable.ke1,"易拉罐"));
            list.add(new Bean(R.drawable.ke1,"久匣子"));
            return list;
        }

        /**
         * Returns 13 entries with the you1 drawable, shown for tab position 1.
         */
        public List<Bean> obtainListyouhai(){
            List<Bean> list=new ArrayList<>();
            list.add(new Bean(R.drawable.you1,"充电电池"));
            list.add(new Bean(R.drawable.you1,"手机电池"));
            list.add(new Bean(R.drawable.you1,"废旧小家电"));
            list.add(new Bean(R.drawable.you1,"过期药品"));
            list.add(new Bean(R.drawable.you1,"水银体温计"));
            list.add(new Bean(R.drawable.you1,"保健品"));
            list.add(new Bean(R.drawable.you1,"膏药"));
            list.add(new Bean(R.drawable.you1,"医用棉签"));
            list.add(new Bean(R.drawable.you1,"注射器"));
            list.add(new Bean(R.drawable.you1,"调色板"));
            list.add(new Bean(R.drawable.you1,"胶片"));
            list.add(new Bean(R.drawable.you1,"油画颜料"));
            list.add(new Bean(R.drawable.you1,"老鼠药"));
            return list;
        }


}
