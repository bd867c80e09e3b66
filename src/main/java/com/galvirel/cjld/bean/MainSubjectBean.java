package com.galvirel.cjld.bean;

/**
 * A home subject, as mainSubject lists them.
 */
public class MainSubjectBean {
}
