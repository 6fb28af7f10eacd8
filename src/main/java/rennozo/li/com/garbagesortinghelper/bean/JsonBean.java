package rennozo.li.com.garbagesortinghelper.bean;

import java.util.List;

/**
 * The garbage API's reply, read by Gson: code 200 when newslist holds the found entries.
 */
public class JsonBean {
    private int code;
    private List<NewslistBean> newslist;

    public int getCode() {
        return code;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public static class NewslistBean {
        private String name;
        //0 可回收垃圾，1 有害垃圾，2 厨余垃圾，3 干垃圾
        private int type;
        private String tip;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getTip() {
            return tip;
        }
    }
}
