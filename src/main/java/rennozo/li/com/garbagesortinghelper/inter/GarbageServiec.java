/*
 * Declares a Retrofit call that posts a garbage name as form data and returns the sorting result
 * as a JsonBean.
 */
package rennozo.li.com.garbagesortinghelper.inter;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rennozo.li.com.garbagesortinghelper.bean.JsonBean;

/**
 * Retrofit resolves the leading-slash path against the base URL's host root, dropping any base
 * path.
 */
public interface GarbageServiec {

    //请求垃圾分类接口，参数为垃圾名称 name
    @FormUrlEncoded
    @POST("/thirdparty/laji")
    public Call<JsonBean> find(@Field("name")String garbageName);

}
