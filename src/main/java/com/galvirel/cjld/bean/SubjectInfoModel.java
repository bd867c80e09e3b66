/*
 * Pairs one subject with its list of goods. Both use SubjectInfoBean, which adds nothing to
 * ItemDataBean, so the subject and its goods read the same fields. Either one is null until it is
 * set.
 */
package com.galvirel.cjld.bean;

import java.util.List;

/**
 * A subject and the goods it groups.
 */
public class SubjectInfoModel {
    private SubjectInfoBean subject;
    private List<SubjectInfoBean> subjectInfo;

    public SubjectInfoBean getSubject() {
        return subject;
    }

    public void setSubject(SubjectInfoBean subject) {
        this.subject = subject;
    }

    public List<SubjectInfoBean> getSubjectInfo() {
        return subjectInfo;
    }

    public void setSubjectInfo(List<SubjectInfoBean> subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    public static class SubjectInfoBean extends ItemDataBean {
    }
}
