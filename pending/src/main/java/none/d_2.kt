/*
 * Passes a fetch step on to a_2.b, first reading the values held by three v_2 references.
 */
package none

import cj.v_2
import coil.EventListener as b_2
import coil.fetch.FetchResult as g_2
import coil.fetch.SourceResult as l_2
import coil.request.ImageRequest as h_2
import coil.request.Options as m_2

suspend fun executeResult(
    interceptor: a_2,
    sourceRef: v_2<g_2>,
    registryRef: v_2<coil.ComponentRegistry>,
    request: h_2,
    data: Any,
    optionsRef: v_2<m_2>,
    listener: b_2
): Any {
    // The cast throws ClassCastException when sourceRef.y holds any fetch result other than a
    // SourceResult.
    return a_2.b(interceptor, sourceRef.y as l_2, registryRef.y, request, data, optionsRef.y, listener)
}
