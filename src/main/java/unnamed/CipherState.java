/*
 * Holds a flat set of long fields and no methods; code in the same package reads and writes them
 * directly by name. BlockTransform's processBlock receives only byte arrays, so any round that
 * works on these fields must reach an instance through some other reference. Each field starts at
 * zero when an instance is created and keeps its value between calls until something overwrites
 * it. Rounds that share one instance therefore see each other's writes, in the order the rounds
 * run.
 */
package unnamed;

/**
 * The words that the five BlockTransform classes read and write in place, one field each.
 */
final class CipherState {
    /**
     * The fields are package-private and not final, so any class in the package can overwrite any
     * of them at any time. Java long arithmetic wraps modulo 2^64 without throwing, so values
     * written here never signal overflow.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL;
    /**
     * Under the Java memory model, writes to a non-volatile long may be seen torn by another
     * thread, and nothing here synchronizes. Sharing one instance across threads therefore needs
     * outside locking.
     */
    long aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap;
    long aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS;
    long bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw;
    long bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm;
    long cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, g, h, i, j, k, l, m, n, o, p, q, r, s, s0, s1, s2, s3, s4, s5, s6;
    long s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23, s24, s25, s26, s27, s28, s29;
    long s30, s31, s32, s33, s34, s35, s36, s37, s38, s39, s40, s41, s42, s43, s44, s45, s46, s47, s48, s49, s50, s51;
    long s52, s53, s54, s55, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73;
    long s74, s75, s76, s77, s78, s79, s80, s81, s82, s83, s84, s85, s86, s87, s88, s89, s90, s91, s92, s93, s94, s95;
    long s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108, s109, s110, s111, s112, s113;
    long s114, s115, s116, s117, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128, s129, s130, s131;
    long s132, s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145, s146, s147, s148, s149;
    long s150, s151, s152, s153, t, u, v, w, wA, wB, wC, wD, wE, wF, wG, wH, wI, wJ, wK, wL, wM, wN, wO, wP, wQ, wR, wS, wT;
    long wU, wV, wX, wY, wZ, wa, waA, waB, waC, waD, waE, waF, waG, waH, waI, waJ, waK, waL, waM, waN, waO, waP, waQ, waR;
    long waS, waT, waU, waV, waW, waX, waY, waZ, waa, wab, wac, wad, wae, wag, wah, wai, waj, wak, wal, wam, wan, wao;
    long wap, waq, war, was, wat, wau, wav, waw, wax, way, waz, wb, wbA, wbB, wbC, wbD, wbE, wbF, wbG, wbH, wbI, wbJ;
    long wbK, wbL, wbM, wbN, wbO, wbP, wbQ, wbR, wbS, wbT, wbU, wbV, wbW, wbX, wbY, wbZ, wba, wbb, wbc, wbd, wbe, wbf;
    long wbg, wbh, wbi, wbj, wbk, wbl, wbm, wbn, wbo, wbp, wbq, wbr, wbs, wbt, wbu, wbv, wbw, wbx, wby, wbz, wc, wca;
    long wcb, wcc, wcd, wce, wcf, wcg, wch, wci, wd, we, wf, wg, wi, wj, wk, wl, wm, wn, wo, word0, word1, word2, word3;
    long word4, word5, word6, word7, word8, word9, word10, word11, word12, word13, word14, word15, word16;
    long word17, word18, word19, word20, word22, word23, word25, word26, word27, word28, word29, word30;
    long word31, word32, word33, word34, word35, word36, word37, word38, word39, word40, word41, word43;
    long word45, word46, word47, word48, word49, word50, word51, word52, word53, word54, word55, word56;
    long word57, word58, word59, word60, word61, word62, word63, word64, word65, word66, word67, word68;
    long word69, word70, word71, word72, word73, word74, word75, word76, word77, word78, word79, word80;
    long word81, word82, word85, word86, word87, word88, word89, word91, word92, word93, word94, word95;
    long word96, word97, word98, word99, word100, word101, word102, word103, word104, word105, word106;
    long word107, word108, word110, word111, word112, word113, word114, word115, word116, word118, word119;
    long word120, word121, word122, word123, word124, word125, word126, word127, word128, word129, word130;
    long word131, word132, word133, word134, word135, word136, word137, word138, word139, word140, word141;
    long word142, word143, word144, word145, word146, word147, word149, word150, word151, word152, word153;
    long word154, word155, word157, word158, word159, word160, word161, word162, word163, word164, wq, wr, ws;
    /**
     * The class declares no constructor, so the implicit no-argument one leaves every field at
     * zero.
     */
    long wu, wv, ww, wx, wy, wz, x, y, z;}
