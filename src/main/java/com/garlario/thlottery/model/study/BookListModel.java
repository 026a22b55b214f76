/*
 * Carries only the found books as a list, which is null until filled.
 */
package com.garlario.thlottery.model.study;

import java.util.List;

/**
 * Reply of the douban book search.
 */
public class BookListModel {
    private List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }
}
