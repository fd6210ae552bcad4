/* Stand-in for the Baidu map SDK (renderer): the map keeps what is added (getOverlays) and where it looks
   (getMapStatus); nothing is drawn. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps added overlays and the current centre and zoom in memory, unlike the Baidu SDK, which
 * renders them.
 */
public class BaiduMap {
    final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus status = new MapStatus(null, 12f);
    private OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = new MapStatus(update.target != null ? update.target : status.target,
                Float.isNaN(update.zoom) ? status.zoom : update.zoom);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * Jumps to the new status at once, ignoring the duration, unlike the Baidu SDK, which animates
     * the change.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }
}
