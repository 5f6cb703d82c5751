/*
 * Fixes the reply payload type to Version, so getSuccessInfo returns a Version.
 */
package com.zw.yixi.entity;

public class CheckUpdateEntity extends BaseResponse<Version> {

}
