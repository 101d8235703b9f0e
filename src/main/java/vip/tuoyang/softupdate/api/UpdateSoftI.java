/*
 * Declares the single operation that turns an update request into its result.
 */
package vip.tuoyang.softupdate.api;

import vip.tuoyang.softupdate.dto.UpdateDTO;
import vip.tuoyang.softupdate.dto.UpdateResultDTO;

public interface UpdateSoftI {

    UpdateResultDTO update(UpdateDTO updateDTO);
}
