/*
 * Holds one HTTP response envelope whose main payload is a single typed entity. It carries a
 * status, message and error code, paging counters, a server time, and untyped exp, extra and data
 * values. It has only plain getters and setters and a toString over every field.
 */
package com.ralrotro.library.bean;

public class BeanHttpResult<T> {

    private String status;
    private String msg;
    private String errorCode;

    /**
     * Unlike entity, data is untyped, so callers must cast what they read.
     */
    public Object getData() {
        return data;
    }

    public T getEntity() {
        return entity;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Object getExp() {
        return exp;
    }

    public Object getExtra() {
        return extra;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The int counters default to 0 when never set, so a 0 cannot be told apart from an absent
     * value.
     */
    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returned as the raw long value; no unit or conversion is applied here.
     */
    public long getSystemTime() {
        return systemTime;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExp(Object exp) {
        this.exp = exp;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Nested values print through their own toString, and null fields print as the text null.
     */
    @Override
    public String toString() {
        return "BeanHttpResult{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", exp=" + exp +
                ", entity=" + entity +
                ", total=" + total +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", totalPages=" + totalPages +
                ", recordsTotal=" + recordsTotal +
                ", recordsFiltered=" + recordsFiltered +
                ", systemTime=" + systemTime +
                ", extra=" + extra +
                ", data=" + data +
                '}';
    }

    private Object exp;
    /**
     * The only field typed by T; every other payload field is Object.
     */
    private T entity;
    private int total;
    private int pageNum;
    private int pageSize;
    private int totalPages;
    private int recordsTotal;
    private int recordsFiltered;

    private long systemTime;
    private Object extra;
    private Object data;
}
