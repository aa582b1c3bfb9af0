/*
 * Holds a user's classification relations; each relation can build its own ClassifyInfoFragment
 * page from its classifyId, which ties this bean to the UI layer.
 */
package com.obvolia.ifigure.bean;

import androidx.fragment.app.Fragment;
import com.obvolia.ifigure.ui.change.ClassifyInfoFragment;
import java.util.List;

public class ClassifyListInfo {

    private List<UserClassifyRelationsBean> userClassifyRelations;

    public List<UserClassifyRelationsBean> getUserClassifyRelations() {
        return userClassifyRelations;
    }

    /**
     * Pairs a relation id with the classification's id and name; only classifyId is passed to the
     * fragment.
     */
    public static class UserClassifyRelationsBean {

        private String id;
        private String classifyId;
        private String classifyName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        // page of this classification in ClassifyFragment's pager
        public Fragment getFrament() {
            // Builds a new fragment on every call rather than caching one, so two calls for the
            // same relation give two distinct instances.
            return new ClassifyInfoFragment(classifyId);
        }
    }
}
