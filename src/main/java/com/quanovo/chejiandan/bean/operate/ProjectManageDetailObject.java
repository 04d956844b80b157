package com.quanovo.chejiandan.bean.operate;

/**
 * A project of the project chooser, handed on to the caller; no field of it is read here.
 */
public class ProjectManageDetailObject {
}
