/*
 * Single-method callback contract; implementers decide what MyRefresh does when invoked.
 */
package com.brirovan.law.interf;

public interface IRefreshData {
    void MyRefresh();
}
