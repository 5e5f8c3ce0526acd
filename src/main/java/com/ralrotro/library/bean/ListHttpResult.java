/*
 * Holds one HTTP response envelope whose main payload is a typed list in data. It has the same
 * status, message, error code, paging, time, exp and extra fields as the single-entity envelope,
 * but here entity is untyped. It has only plain getters and setters and a toString.
 */
package com.ralrotro.library.bean;

import java.util.List;

public class ListHttpResult<T> {

    private String status;
    private String msg;
    private String errorCode;

    /**
     * Returns the stored list reference itself, or null if none was set.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Untyped here, so callers must cast; only data carries T.
     */
    public Object getEntity() {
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
     * pageNum, pageSize, totalPages and the record counts are stored exactly as set, with no check
     * between them; unset ones read as 0.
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

    public long getSystemTime() {
        return systemTime;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setEntity(Object entity) {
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
     * The list prints through its own toString after every other field.
     */
    @Override
    public String toString() {
        return "ListHttpResult{" +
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
    private Object entity;
    private int total;
    private int pageNum;
    private int pageSize;
    private int totalPages;
    private int recordsTotal;
    private int recordsFiltered;

    private long systemTime;
    private Object extra;
    /**
     * The only field typed by T.
     */
    private List<T> data;
}
