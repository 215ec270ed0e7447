/*
 * Draws the back icon: on first use it assembles an arrow vector from path nodes on a 24 by 24
 * builder and stores it in a1.a_2.a, then each call passes that vector with the description 返回
 * (back) to y0.d1_2.b.
 */
package app.fontsize

import d1.l_2

internal object BackButtonLambda : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int): Unit {
        if ((changed and 0xB) == 2) {
            if (composer.s()) {
                composer.A()
                return
            }
        }
        // The arrow icon is built once and cached
        var arrowBack = a1.a_2.a
        if (arrowBack == null) {
            val builder = x1.e_2.a_2("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
            val brush = t1.c1_2(t1.x_2.c, null)
            // Nodes are added in drawing order and the list ends with x1.h_2.b_2.c, so reordering
            // them changes the outline.
            val nodes = ArrayList<x1.h_2>()
            nodes.add(x1.h_2.f_2(20.0f, 11.0f))
            nodes.add(x1.h_2.d_2(7.83f))
            nodes.add(x1.h_2.m_2(5.59f, -5.59f))
            nodes.add(x1.h_2.e_2(12.0f, 4.0f))
            nodes.add(x1.h_2.m_2(-8.0f, 8.0f))
            nodes.add(x1.h_2.m_2(8.0f, 8.0f))
            nodes.add(x1.h_2.m_2(1.41f, -1.41f))
            nodes.add(x1.h_2.e_2(7.83f, 13.0f))
            nodes.add(x1.h_2.d_2(20.0f))
            nodes.add(x1.h_2.r_2(-2.0f))
            nodes.add(x1.h_2.b_2.c)
            x1.e_2.a_2.c(
                builder, nodes, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f,
                0.0f, 0.0f, 0.0f, 14336
            )
            // builder.e() runs only after x1.e_2.a_2.c has attached the node list, so the stored
            // vector always carries the path.
            arrowBack = builder.e()
            a1.a_2.a = arrowBack
        }
        y0.d1_2.b(arrowBack, "返回", null, 0L, composer, 48, 12)
    }
}
