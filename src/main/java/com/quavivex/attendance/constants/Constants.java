/*
 * Adds the gate client's name to the shared base constants.
 */
package com.quavivex.attendance.constants;

import com.quavivex.attendance.base.constants.BaseConstants;

public interface Constants extends BaseConstants {

    String ATTEND_CLIENT = "AttendanceGate";
}
