package com.ralrotro.education;

/**
 * Binding property ids of the app's layouts: the same names and values as com.ralrotro.library.BR.
 * _all (0) stands for every property of a bound object, and each other name has its own index.
 */
public class BR {
  public static final int _all = 0;

  public static final int answerText = 1;

  public static final int checked = 2;

  public static final int departmentInputValue = 3;

  public static final int detail = 4;

  public static final int disabled = 5;

  public static final int fieldCode = 6;

  public static final int fieldInfo = 7;

  public static final int infoField = 8;

  public static final int item = 9;

  public static final int listItem = 10;

  public static final int option = 11;

  public static final int pos = 12;

  public static final int question = 13;

  public static final int selectHideFlag = 14;

  public static final int showArrow = 15;

  public static final int showDepartmentInput = 16;

  public static final int text = 17;

  public static final int userHide = 18;

  public static final int viewModel = 19;

  public static final int voteQuestion = 20;
}
