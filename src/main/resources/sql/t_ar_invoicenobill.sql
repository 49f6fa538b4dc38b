create table if not exists t_ar_invoicenobill (
    fid bigint not null primary key,
    finvoiceno varchar(100),
    finvoicecode varchar(100),
    finvoiceid bigint,
    fbillentryid bigint,
    fbillid bigint,
    fbilltype varchar(100),
    fcreatetime timestamp
);
