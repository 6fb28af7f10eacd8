/*
 * Shows a search box whose text is sent to a remote garbage lookup, then displays the first
 * match's name, category image and tip. A search starts either from a key-down on the edit box's
 * editor action or from a tap on its right-hand drawable. Both paths reject blank input, show a
 * loading dialog, hide the keyboard and call RequestIntenet. The Retrofit callback fills the
 * result views and closes the dialog, mapping the reply's type through getresourceID. Views are
 * bound in onCreateView and released in onDestroyView, and the response handler checks for that
 * release before touching them.
 */
package rennozo.li.com.garbagesortinghelper.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rennozo.li.com.garbagesortinghelper.R;
import rennozo.li.com.garbagesortinghelper.bean.JsonBean;
import rennozo.li.com.garbagesortinghelper.inter.GarbageServiec;

public class HomeFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView; unbinding it nulls
     * every bound view field below.
     */
    Unbinder unbinder;
    /**
     * The loading dialog for the search in progress; each search replaces it with a new instance,
     * and the response callbacks dismiss whatever instance this field holds when they run.
     */
    ZLoadingDialog dialog;
    /**
     * The host activity, captured in onCreate and used for toasts, the dialog and the input method
     * service.
     */
    Context context;
    final String TAG="HomeFragment";
    @BindView(R.id.view)
    View view;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.home_find_edit)
    EditText homeFindEdit;
    @BindView(R.id.home_search_name)
    TextView homeSearchName;
    @BindView(R.id.home_search_image)
    ImageView homeSearchImage;
    @BindView(R.id.home_search_explain)
    TextView homeSearchExplain;
    @BindView(R.id.home_search_contain)
    TextView homeSearchContain;
    @BindView(R.id.father_layout)
    ConstraintLayout fatherLayout;
    Retrofit retrofit;//retrofit 对象
    GarbageServiec garbageServiec;//GarbageServiec对象

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
        dialog=new ZLoadingDialog(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView=inflater.inflate(R.layout.fragment_home, container, false);
        unbinder=ButterKnife.bind(this,mView);
        return mView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set on every resume; each setter replaces the previous listener, so
        // repeated resumes still leave one of each.
        setEdit();
    }

    private void setEdit() {
        homeFindEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘的动作按钮不带按键事件
                if(event==null){
                    return false;
                }
                // Only ACTION_DOWN starts a search, so a hardware Enter, which sends down then up,
                // searches once; the up event reaches the final return false.
                switch (event.getAction()){
                    case KeyEvent.ACTION_DOWN:
                        // trim() makes a space-only entry count as empty; returning true consumes
                        // the key without searching.
                        if(homeFindEdit.getText().toString().trim().equals("")){
                            Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                            return true;
                        }else {
                            dialog=new ZLoadingDialog(context);
                            dialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                                    .setLoadingColor(Color.BLACK)//颜色
                                    .setHintText("Loading...")
                                    .show();
                            /**关闭软件盘**/
                            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(fatherLayout.getWindowToken(),0);

                            RequestIntenet();
                           return true;
                        }

                }

                return false;
            }
        });
        homeFindEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand drawable.
                Drawable drawable= homeFindEdit.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if(drawable==null){
                    return false;
                }
                //如果不是按下离手动作，不再处理事件
                if(event.getAction()!=MotionEvent.ACTION_UP){
                    return false;
                }
                // The tap hits the right drawable when x lies past width minus right padding minus
                // the drawable's width; e.g. width 600, padding 20 and a 48-pixel drawable accept
                // x above 532.
                if(event.getX()>homeFindEdit.getWidth()
                        - homeFindEdit.getPaddingRight()
                        - drawable.getIntrinsicWidth()){

                    if(homeFindEdit.getText().toString().trim().equals("")){
                        // After this toast the handler falls through to the final return false.
                        Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                    }else {
                        dialog=new ZLoadingDialog(context);
                        dialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                                .setLoadingColor(Color.BLACK)//颜色
                                .setHintText("Loading...")
                                .show();
                                    /**关闭软件盘**/
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(fatherLayout.getWindowToken(),0);

                        RequestIntenet();
                        // Consumed, or the EditText would handle the tap and show the keyboard again.
                        return true;
                    }
                }
                // Otherwise false, so the EditText still handles the touch itself (focus, cursor).
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends the edit box text to GarbageServiec.find asynchronously; the caller has already shown
     * the dialog, and only these callbacks close it.
     */
    public void RequestIntenet(){
        retrofit=new Retrofit.Builder()
                .baseUrl("http://www.garbage-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        garbageServiec=retrofit.create(GarbageServiec.class);
        // The raw text is sent, spaces included; only the emptiness check trims.
        String keyword=homeFindEdit.getText().toString();
        Call<JsonBean> call=garbageServiec.find(keyword);
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread, so
        // they can set views directly.
        call.enqueue(new Callback<JsonBean>() {
            @Override
            public void onResponse(Call<JsonBean> call, Response<JsonBean> response) {
                // The screen was left before the reply came and its views are unbound: only the
                // dialog is closed.
                if(homeSearchName==null){
                    dialog.dismiss();
                    return;
                }
                // A missing body or any code other than 200 shows the not-found text and clears
                // the image and tip.
                if(response.body()==null||response.body().getCode()!=200){
                    homeSearchName.setText("未收录");
                    homeSearchImage.setImageResource(0);
                    homeSearchExplain.setText("");
                    dialog.dismiss();
                    dialog.cancel();
                }else{
                    // Only the first entry of the news list is shown; its type picks the image
                    // through getresourceID.
                    homeSearchName.setText(response.body().getNewslist().get(0).getName());
                    homeSearchImage.setImageResource(getresourceID(response.body().getNewslist().get(0).getType()));
                    homeSearchExplain.setText("小技巧："+response.body().getNewslist().get(0).getTip());
                    dialog.dismiss();
                    dialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonBean> call, Throwable t) {
                // Only the dialog is closed; the result views keep whatever the last search left
                // there.
                dialog.dismiss();
            }
        });
    }

    /**
     * Tapping the background layout hides the keyboard; HomeFragment_ViewBinding wires this click.
     */
    @OnClick(R.id.father_layout)
    public void onViewClicked() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(fatherLayout.getWindowToken(),0);
    }

    /**
     * Maps type codes 0 to 3 onto category drawables; any other code leaves id at 0, the same
     * value the not-found branch passes to setImageResource.
     */
    public int getresourceID(int i){
        int id=0;
        switch (i){
            case 0:
                //可回收垃圾
                id=R.drawable.kehuishoulj;
                break;
            case 1:
                //有害垃圾
                id=R.drawable.youhailj;
                break;
            case 2:
                //厨余垃圾
                id=R.drawable.shilaj;
                break;
            case 3:
                //干垃圾
                id=R.drawable.ganlj;
                break;
        }
        return id;
    }
}
